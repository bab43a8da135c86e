package cn.lorrato.jianloulepai.auction;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.lorrato.jianloulepai.AppHost;

import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h2000dp")
public class AuctionJobsTest extends AppHost {

    @Test
    public void sessionPageCountsDownAndListsItsLots() throws Exception {
        AuctionSessionActivity page = start(AuctionSessionActivity.class, new Intent()
                .putExtra(AuctionSessionActivity.Session_ID, "1").putExtra(AuctionSessionActivity.Session_TITLE, "红木家具专场"));
        try { waitFor(() -> { idleFor(50); return shows(page).contains("红木茶台"); }); } finally { System.out.println("SHOWS " + shows(page)); android.support.v7.widget.RecyclerView rv = ((cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) page.findViewById(cn.lorrato.jianloulepai.R.id.rv_auction_detail_list)).getRecyclerView(); System.out.println("RV " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight() + " " + (rv.getChildCount() > 0 ? rv.getChildAt(0).getHeight() : -1)); System.out.println(server.log); }
        System.out.println(shows(page));
        assertTrue(shows(page).contains("距结束"));
    }
}
