/*
 * Checks that two countdown views split a span in milliseconds into days, hours, minutes and
 * seconds: one uses a custom chrono format wrapped in a surrounding format, and the other uses its
 * default text.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CountdownViewTest {

    @Test
    public void spanIsSplitIntoDaysHoursMinutesAndSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 1 day, 2 hours, 3 minutes and 4 seconds plus 900 ms, which is 93784900 ms; the 900 ms is
        // dropped, not rounded up, so the seconds show 04.
        long span = ((((1 * 24 + 2) * 60 + 3) * 60) + 4) * 1000L + 900;

        CountdownView auction = new CountdownView(activity);
        // The four arguments are days, then hours, minutes and seconds padded to two digits;
        // setFormat then places that text at %s.
        auction.setCustomChronoFormat("%1$d天%2$02d:%3$02d:%4$02d");
        auction.setFormat("剩余%s");
        auction.updateShow(span);
        assertEquals("剩余1天02:03:04", auction.getText().toString());

        cn.lorrato.jianloulepai.ui.countdown.CountdownView session =
                new cn.lorrato.jianloulepai.ui.countdown.CountdownView(activity);
        session.updateShow(span);
        assertEquals("1天 02:03:04", session.getText().toString());
    }
}
