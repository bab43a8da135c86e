/*
 * The API server stand-in's state: one JSON tree, merged from every file in the seed folder
 * (stubs/seed). A string value "now", "now+N" or "now-N" in the seed becomes that time in epoch
 * seconds when the seed loads, so auctions and sessions run relative to the server's start; a
 * path "/img/..." becomes an image URL of this server.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

public class Store {

    public final JsonObject db = new JsonObject();
    public final long started = now();

    private final String baseUrl;

    public Store(String seedDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        File[] files = new File(seedDir).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder " + new File(seedDir).getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = new JsonParser().parse(
                    new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                db.add(e.getKey(), resolveTimes(e.getValue()));
            }
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveTimes(m.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("now([+-]\\d+)?")) {
                return new JsonPrimitive(started + (s.length() > 3 ? Long.parseLong(s.substring(3).replace("+", "")) : 0));
            }
            if (s.startsWith("/img/")) {
                return new JsonPrimitive(baseUrl + s.substring(1));
            }
        }
        return e;
    }

    /** The list under the name, made empty when the seed has none. */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first object of the list whose key holds the value, or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A new id for the list: one more than the largest numeric id under the key. */
    public synchronized String nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : list(list)) {
            try {
                max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
            } catch (RuntimeException ignored) {
                // a non-numeric id does not count
            }
        }
        return String.valueOf(max + 1);
    }
}
