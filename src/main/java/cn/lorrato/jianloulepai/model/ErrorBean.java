package cn.lorrato.jianloulepai.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The server's common reply to an action: {"error": "0", "content": "操作成功"}. error is "0" on
 * success; content is the message to show either way. Its getter is spelt getCentent, as the
 * callers name it; the JSON key is "content".
 */
public class ErrorBean {

    private String error;
    private String content;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getCentent() {
        return content;
    }

    public void setCentent(String content) {
        this.content = content;
    }

    /** The reply read from a body, or null where the body is not such JSON. */
    public static ErrorBean parse(String body) {
        try {
            return new Gson().fromJson(body, ErrorBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
