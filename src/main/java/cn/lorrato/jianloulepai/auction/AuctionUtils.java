/*
 * Static helpers for auction screens. They turn the string fields of auction beans into labels,
 * flags and a time-based phase, and open a premium hint dialog or a share dialog. The check
 * methods treat the string "0" as off, so any other value, even an empty string, counts as set.
 */
package cn.lorrato.jianloulepai.auction;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import cn.lorrato.jianloulepai.model.auction.AuctionBean;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.service.share.ShareDialog;
import cn.lorrato.jianloulepai.service.share.ShareModel;
import cn.lorrato.jianloulepai.so.LorratoAPI;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.SystemUtils;

public class AuctionUtils {


    public static void showPremiumHintDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("保险费");
        builder.setMessage("100 万艺术品专业保险,运输过程损坏全额赔偿");
        builder.setNegativeButton("知道了", null);
        builder.show();
    }

    /**
     * Parses the status string, so a non-numeric value throws NumberFormatException; codes 0 and 1
     * map to labels and any other code gives an empty string.
     */
    public static String getAuctionStatus(AuctionBean data) {
        int status = Integer.valueOf(data.getStatus());
        if (status == 0) {
            return "预展中";
        }
        if (status == 1)
            return "出价";
        return "";
    }

    public static boolean checkRemindStatus(AuctionDetailBean auctionBean) {
        Loger.debug("checkRemindStatus");
        if (auctionBean == null) {
            return false;
        }
        return !auctionBean.getIsReminded().equals("0");
    }

    public static boolean checkHasPaidDeposit(AuctionDetailBean auctionBean) {
        if (auctionBean == null) {
            return false;
        }
        return !auctionBean.getHasPaidDeposit().equals("0");
    }

    /**
     * Unlike the other checks, this one reads the bean without a null test. It returns true only
     * for status "2" with a nonzero own price equal to the current price, such as current "1500"
     * and mine "1500"; the prices are compared as strings, so "1500" and "1500.00" differ.
     */
    public static boolean checkIsMine(AuctionDetailBean auctionBean) {

        if (auctionBean.getPrice_mine().equals("0") || !auctionBean.getStatus().equals("2"))
            return false;

        if (auctionBean.getPrice_current().equals(auctionBean.getPrice_mine()))
            return true;
        else
            return false;
    }

    /**
     * Returns 0 before the begin time, 1 between the bounds and 2 after the end, and -1 for a null
     * bean or a time exactly on either bound. Begin "100" and end "200" become 100000 and 200000,
     * so a current value of 150000 gives 1.
     */
    public static int checkAuctionStatus(Context content, AuctionDetailBean auctionBean) {

        int auctionStatus = -1;

        if (auctionBean != null) {
            long endTime = Long.valueOf(auctionBean.getEndTime()) * 1000;
            long beginTime = Long.valueOf(auctionBean.getBeginTime()) * 1000;

            long currentTime = SystemUtils.getServerTimeInterval(content);

            if (currentTime > endTime) {
                auctionStatus = 2;
            } else if (currentTime < beginTime) {
                auctionStatus = 0;
            } else if (currentTime > beginTime && currentTime < endTime) {
                auctionStatus = 1;
            }
        }
        return auctionStatus;
    }

    public static boolean checkEntrustStatus(AuctionDetailBean data) {
        if (data == null) {
            return false;
        }
        return !data.getIsAgent().equals("0");
    }

    /**
     * Blocks bidding only when both prices are nonzero and equal as strings; a null bean allows
     * it.
     */
    public static boolean checkIsCanBid(AuctionBean auctionBean) {
        if (auctionBean != null) {
            String current = auctionBean.getPrice_current();
            String mine = auctionBean.getPrice_mine();
            if (!current.equals("0") && !mine.equals("0") && mine.equals(current)) {
                return false;
            }
        }
        return true;
    }

    public static void showShareView(Activity activity, AuctionSessionBean auctionDetailBean) {
        ShareModel model = new ShareModel();
        model.setTitle(auctionDetailBean.getTitle());
        model.setContent(auctionDetailBean.getTitle());

        // The session id is appended as the last query parameter; the title also serves as the
        // share content.
        String shareUrl = LorratoAPI.getBaseURL() + "?do=auction_session&act=detail&id=";
        shareUrl += auctionDetailBean.getAuctionSessionId();

        model.setLink(shareUrl);
        ShareDialog shareDialog = new ShareDialog(activity, model);
        shareDialog.show();
    }
}
