/*
 * Exercises the load-more footer of RecyclerArrayAdapter on a real RecyclerView in a bare
 * activity. The adapter gets more, no-more and error footer layouts and a callback that counts
 * load requests. footer() forces layout and runs pending main-looper work so the footer is bound,
 * and footerText then reads its text. The asserts step through the loading, finished and failed
 * states and check that each page triggers one request and that a tap on the error footer triggers
 * another.
 */
package cn.lorrato.jianloulepai.ui.easyrecyclerview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.ui.R;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterPagingTest {
    /**
     * Kept as a field so footer() can lay it out and find the last row.
     */
    private RecyclerView recycler;
    /**
     * Raised by the load-more callback; the asserts count how many times the footer asked for a
     * page.
     */
    private int loads;

    @Test
    public void footerAsksForPagesUntilStoppedAndRetriesAfterError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Plain TextView rows are enough, since only the footer's text is read.
                return new BaseViewHolder<String>(new TextView(parent.getContext()));
            }
        };
        recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        adapter.setMore(R.layout.view_more, () -> loads++);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error);

        adapter.addAll(Arrays.asList("a", "b"));
        // Reading the footer lays the list out and binds the footer, which fires the first
        // request.
        assertEquals("正在加载…", footerText());
        assertEquals(1, loads);
        assertEquals("正在加载…", footerText());
        assertEquals(1, loads);          // a shown footer asks once per page

        adapter.addAll(Arrays.asList("c"));
        assertEquals("正在加载…", footerText());
        // Adding a page lets the footer ask once more.
        assertEquals(2, loads);

        adapter.stopMore();
        assertEquals("没有更多了", footerText());
        // The no-more footer shows the end text and makes no request.
        assertEquals(2, loads);

        adapter.pauseMore();
        assertEquals("加载失败，请下拉刷新重试", footerText());
        ((ViewGroup) footer()).getChildAt(0).performClick();
        // Clicking the error footer's first child switches it back to loading and requests again.
        assertEquals("正在加载…", footerText());
        assertEquals(3, loads);
        // getCount counts data rows only, not the footer.
        assertEquals(3, adapter.getCount());
    }

    private View footer() {
        // Layout is forced by hand at 480 by 2000, tall enough for the three rows and the footer,
        // so the rows are created without waiting for a frame.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        // Idling the main looper runs any work the adapter posted during binding before the footer
        // is read.
        shadowOf(getMainLooper()).idle();
        // The footer sits at the last adapter position, one past the data rows.
        return recycler.findViewHolderForAdapterPosition(recycler.getAdapter().getItemCount() - 1).itemView;
    }

    private String footerText() {
        return text(footer());
    }

    private static String text(View view) {
        // Collects text depth-first, joining every TextView under the view; views of any other
        // kind add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
            return sb.toString();
        }
        return "";
    }
}
