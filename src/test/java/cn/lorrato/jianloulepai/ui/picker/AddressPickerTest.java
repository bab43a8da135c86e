/*
 * Checks that AddressPicker's province, city and county wheels cascade: choosing a province or
 * city resets the wheels below it to their first entries, and the positive button reports the
 * three picked names to the listener.
 */
package cn.lorrato.jianloulepai.ui.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    @Test
    public void turningAWheelRestartsTheWheelsBelowAtTheirFirstEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressPicker picker = new AddressPicker(activity);
        // A one-slot array lets the lambda store its result.
        String[][] picked = new String[1][];
        picker.setOnAddressPickListener((p, c, county) -> picked[0] = new String[]{p, c, county});
        picker.show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // From 河北省's third city (保定市) to 广东省, the 11th province, whose second city is 深圳市.
        picker.selectProvince(4);
        picker.selectCity(2);
        // Turning the province wheel drops the earlier city choice.
        picker.selectProvince(10);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"广东省", "广州市", "荔湾区"}, picked[0]);

        // Choosing the second city resets the county to that city's first entry.
        picker.selectCity(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"广东省", "深圳市", "罗湖区"}, picked[0]);
    }
}
