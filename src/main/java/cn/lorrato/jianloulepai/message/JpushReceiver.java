package cn.lorrato.jianloulepai.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.auction.AuctionSessionActivity;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.order.UserOrderActivity;
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;
import cn.lorrato.jianloulepai.pay.DepositManagerActivity;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.jpush.android.api.JPushInterface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * Link and type are extracted before the action is checked, so every broadcast needs non-null
     * extras, because the bundle is dereferenced immediately.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String linkUrl = getLinkUrl(bundle);
        String type = getMessageType(bundle);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        Loger.debug(linkUrl);
        Loger.debug(type);
        Loger.debug("content" + content);
        Loger.debug("title" + title);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 注册ID广播不做处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Loger.debug("[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Loger.debug("[JpushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Loger.debug("[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //判断消息类型
            if (type == null) {
                type = "0";
            }
            //前台状态
            if (SystemUtils.isAppForground(context)) {
                Loger.debug("App 在前台");
                processCustomMessage(context, linkUrl, type);
            } else {
                //后台状态
                SystemUtils.runApp(context, linkUrl, type);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // RICH PUSH 回调不做处理

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Loger.debug("[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Loger.debug("[JpushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 获取消息类型
     */
    private String getMessageType(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                } else {
                    try {
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        Iterator it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            if (myKey.equals("type")) {
                                return json.optString(myKey);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return "";
    }

    /**
     * 获取URL
     *
     * @param bundle 信息Bundle
     * @return url
     */
    private String getLinkUrl(Bundle bundle) {

        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                } else {
                    try {
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        Iterator it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            if (myKey.equals("link")) {
                                return json.optString(myKey);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return "";
    }


    /**
     * 处理自定义推送信息
     *
     * @param context 上下文
     * @param linkUrl url
     * @param type    推送消息类型
     */
    public void processCustomMessage(Context context, String linkUrl, String type) {
        if (linkUrl == null || linkUrl.isEmpty()) {
            return;
        }
        // A logged-out user is sent to LoginActivity, and the link is not passed along.
        if (!LoginUtils.checkLoginStatus(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 文章详情
        if (linkUrl.startsWith("ypm://articleId/")) {
            String articleId = linkUrl.replace("ypm://articleId/", "");
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("news_id", articleId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 拍卖会场
        if (linkUrl.startsWith("ypm://auctionSessionId/")) {
            String sessionId = linkUrl.replace("ypm://auctionSessionId/", "");
            Intent intent = new Intent(context, AuctionSessionActivity.class);
            intent.putExtra("session_id", sessionId);
            intent.putExtra("session_title", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        //拍品详情
        if (linkUrl.startsWith("ypm://auctionId/")) {
            // 类型 4 跳转至订单详情
            if (type.equals("4")) {
                String auctionId = linkUrl.replace("ypm://auctionId/", "");
                Intent intent = new Intent(context, UserOrderDetailActivity.class);
                intent.putExtra("auction_id", auctionId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                String auctionId = linkUrl.replace("ypm://auctionId/", "");
                Intent intent = new Intent(context, AuctionDetailActivity.class);
                intent.putExtra("auctionIdString", auctionId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }
        // 跳转至订单列表
        if (linkUrl.startsWith("ypm://orderList/")) {
            int type_ = Integer.valueOf(linkUrl.replace("ypm://orderList/", "")) + 1;
            Intent intent = new Intent(context, UserOrderActivity.class);
            intent.putExtra("TYPE", type_);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 跳转至保证金列表
        if (linkUrl.startsWith("ypm://depositList/")) {
            int type_ = Integer.valueOf(linkUrl.replace("ypm://depositList/", ""));
            Intent intent = new Intent(context, DepositManagerActivity.class);
            intent.putExtra("TYPE", type_);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 订单详情
        if (linkUrl.startsWith("ypm://orderId/")) {
            // Order links pass order_id, while type "4" auction links above pass auction_id to the
            // same activity.
            String orderId = linkUrl.replace("ypm://orderId/", "");
            Intent intent = new Intent(context, UserOrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 消息
        if (linkUrl.startsWith("ypm://reminderId/")) {
            // MessageDetailActivity lives in this package and receives the reminder id and the
            // push type unchanged.
            String messageId = linkUrl.replace("ypm://reminderId/", "");
            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtra("remind_id", messageId);
            intent.putExtra("remind_type", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
    }

}
