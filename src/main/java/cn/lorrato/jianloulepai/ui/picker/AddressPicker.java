/*
 * Loads the region file once, in the constructor, into three parallel arrays and builds fresh
 * wheels on every show. The index fields are the selection shared by the wheels and the dialog:
 * wheel listeners move them, selectProvince and selectCity reset the lower levels to 0 and refill
 * the lower wheels, and the confirm button reads all three. show must run before either select
 * method, since only show creates the wheels.
 */
package cn.lorrato.jianloulepai.ui.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.lorrato.jianloulepai.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Province, city and county picker: three wheels in a dialog, filled from res/raw/address_regions
 * (an array of provinces, each {"name", "city": [{"name", "area": [county names]}]}). Turning the
 * province wheel shows that province's cities from the first one, and turning the city wheel shows
 * its counties from the first one; "确定" hands the three names to the listener. The selection is
 * kept between shows.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    private final Activity activity;
    private String[] provinces;
    private String[][] cities;
    /**
     * counties[p][c] holds the counties of cities[p][c], and each row is sized from its own JSON
     * array.
     */
    private String[][][] counties;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private OnAddressPickListener listener;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;

    public AddressPicker(Activity activity) {
        this.activity = activity;
        loadRegions();
    }

    private void loadRegions() {
        try {
            InputStream in = activity.getResources().openRawResource(R.raw.address_regions);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads the whole resource into memory, chunk by chunk, until read returns -1 at its
            // end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoding once over all the bytes keeps a multi-byte UTF-8 character from being split
            // at a 4096-byte chunk edge.
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            provinces = new String[provinceArray.length()];
            cities = new String[provinceArray.length()][];
            counties = new String[provinceArray.length()][][];
            // For [{"name":"A","city":[{"name":"B","area":["C","D"]}]}] this gives provinces {A},
            // cities[0] {B} and counties[0][0] {C, D}.
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                provinces[p] = province.getString("name");
                JSONArray cityArray = province.getJSONArray("city");
                cities[p] = new String[cityArray.length()];
                counties[p] = new String[cityArray.length()][];
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    cities[p][c] = city.getString("name");
                    JSONArray areaArray = city.getJSONArray("area");
                    counties[p][c] = new String[areaArray.length()];
                    for (int a = 0; a < areaArray.length(); a++) {
                        counties[p][c][a] = areaArray.getString(a);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // The data file ships with the app, so it is always readable and well formed.
            throw new IllegalStateException(e);
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call makes new wheels and points the picker fields at them, so the select methods
     * refill the wheels of the latest dialog.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addWheel(wheels);
        cityPicker = addWheel(wheels);
        countyPicker = addWheel(wheels);
        setValues(provincePicker, provinces, provinceIndex);
        setValues(cityPicker, cities[provinceIndex], cityIndex);
        setValues(countyPicker, counties[provinceIndex][cityIndex], countyIndex);
        // Province and city changes go through the select methods because the lower wheels must be
        // refilled, while a county change only moves its index.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> selectProvince(newVal));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> selectCity(newVal));
        countyPicker.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(wheels)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The listener is read when the button is pressed, so one set after show still
                    // gets the names.
                    if (listener != null) {
                        listener.onAddressPicked(provinces[provinceIndex], cities[provinceIndex][cityIndex],
                                counties[provinceIndex][cityIndex][countyIndex]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * From province 2, city 5, picking province 3 sets the indices to 3, 0, 0 and refills the city
     * wheel with cities[3] and the county wheel with counties[3][0].
     */
    void selectProvince(int index) {
        provinceIndex = index;
        cityIndex = 0;
        countyIndex = 0;
        setValues(cityPicker, cities[provinceIndex], 0);
        setValues(countyPicker, counties[provinceIndex][0], 0);
    }

    void selectCity(int index) {
        cityIndex = index;
        countyIndex = 0;
        setValues(countyPicker, counties[provinceIndex][cityIndex], 0);
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking focus keeps the picker's text field from taking input, so names are chosen by
        // scrolling and no keyboard opens.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Zero width with weight 1 splits the row into three equal columns.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The old names are dropped before the range changes, since a picker rejects a range larger
     * than the names it shows.
     */
    private static void setValues(NumberPicker picker, String[] names, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // A five-name array gives the range 0 to 4, and value must lie inside it, which callers
        // meet by passing 0 or a kept index.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
    }
}
