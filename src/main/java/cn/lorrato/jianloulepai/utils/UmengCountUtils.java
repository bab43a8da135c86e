/*
 * Groups click-count hooks for home tabs, banners, auction lists, lot detail actions, the personal
 * center and settings screens, one method per event. Methods that take an index, title or lot id
 * put it into a String-to-String map under a fixed key. The keys are "position" for list indices,
 * "auction" for auction titles and "lot" for lot titles or ids. Methods without parameters have
 * empty bodies. The Context given to the constructor is held in a field.
 */
package cn.lorrato.jianloulepai.utils;

import android.content.Context;

import java.util.HashMap;

public class UmengCountUtils {
    private Context	context;

    /**
     * Stores the given Context as it is, null included.
     */
    public UmengCountUtils(Context context) {
        this.context = context;
    }

    /**
     * 首页tab点击次数
     */
    public void countForTabBarItemAtIndex(int tabCounts) {
        HashMap<String,String> map = new HashMap<String, String>();
        // The index becomes text by concatenation with "", e.g. 2 becomes "2", since the map holds
        // only strings.
        map.put("position", "" + tabCounts);
    }

    /**
     * 首页banner点击次数
     */
    public void countForBannerAtIndex(int bannerCounts) {
        // The banner index is stored the same way as the tab index, under "position".
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("position", "" + bannerCounts);
    }

    /**
     * 首页yang掌展台点击次数
     */
    public void countForCurrentSeasonAtIndex(int counts) {
        // The showcase index also goes under "position", so the three home-page events share one
        // key.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("position", "" + counts);
    }

    /**
     * Pairs a list position with the auction title, e.g. position 0 and a title give
     * {position="0", auction=title}.
     */
    public void countForCurrentList(int positon, String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("position", "" + positon);
        map.put("auction", titleStr);

    }

    /**
     * Same as countForCurrentList, except the title goes under "lot" instead of "auction".
     */
    public void countForGroupList(int positon, String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("position", "" + positon);
        map.put("lot", titleStr);
    }

    /**
     * The detail event takes only the title, under "auction", with no position.
     */
    public void countForAuctionDetail(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("auction", titleStr);

    }

    /**
     * The bid, deposit, agent, modify-agent and share events below each record only the lot title
     * under "lot".
     */
    public void countForDetailBid(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    public void countForDetailDeposit(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    public void countForDetailAgent(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    public void countForDetailModifyAgent(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    public void countForNavBarShare(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    public void countForDetailShare(String titleStr) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", titleStr);
    }

    /**
     * 进入个人设置
     */
    public void countForUserSetting() {

    }

    /**
     * 进入个人设置-头像
     */
    public void countForAvatarUserSetting() {

    }

    /**
     * 进入消息
     */
    public void countForMessage() {

    }

    /**
     * 我的拍品--全部
     */
    public void countForMyAuctionAll() {

    }

    /**
     * 我的拍品--正在进行
     */
    public void countForMyAuctionDealing() {

    }

    /**
     * 我的拍品--
     */
    public void countForMyAuctionDispaly() {

    }

    /**
     * 我的拍品--
     */
    public void countForMyAuctionEnd() {

    }

    /**
     * 我的订单
     */
    public void countForMyOrderAll() {

    }

    /**
     * 我的订单--未支付
     */
    public void countForMyOrderUnpay() {

    }

    /**
     * 我的订单--未发货
     */
    public void countForMyOrderUnDispatch() {

    }

    /**
     * 我的订单--已发货
     */
    public void countForMyOrderSend() {

    }

    /**
     * 我的关注
     */
    public void countForMyLike() {

    }

    /**
     * 我的提醒
     */
    public void countForRemind() {

    }

    /**
     * 我的保证金
     */
    public void countForMyDeposit() {

    }

    /**
     * 我的收货地址
     */
    public void countForMyAddress() {

    }

    /**
     * 拍卖热线
     */
    public void countForHotLine() {

    }

    /**
     * 帮助与反馈
     */
    public void countForHelp() {

    }

    /**
     * 评分
     */
    public void countForscole() {

    }

    /**
     * 设置-用户头像
     */
    public void countForSettingAvatar() {

    }

    /**
     * 设置-用户昵称
     */
    public void countForSettingNickName() {

    }

    /**
     * 设置-绑定手机号
     */
    public void countForSettingPhone() {

    }

    /**
     * 设置-绑定性别
     */
    public void countForSettingGender() {

    }

    /**
     * 设置-鉴楼保险箱
     */
    public void countForSettingSafety() {

    }

    /**
     * 设置-退出登陆
     */
    public void countForSettingLogoOut() {

    }

    /**
     * 我的拍品-缴纳保证金
     * @param pid 拍品id
     */
    public void countForMyAuctionDeposit(String pid) {
        // My-auction events take the lot id rather than a title but store it under the same "lot"
        // key as the detail-page events.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }

    /**
     * 我的拍品-拍卖
     * @param pid 拍品id
     */
    public void countForMyAuctionBid(String pid) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }

    /**
     * 我的拍品-拍卖-设置代理
     * @param pid 拍品id
     */
    public void countForMyAuctionAgent(String pid) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }



    /**
     * 我的拍品-拍卖-修改代理
     * @param pid 拍品id
     */
    public void countForMyAuctionModifyAgent(String pid) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }

    /**
     * 我的拍品-提醒
     * @param pid 拍品id
     */
    public void countForMyAuctionRemind(String pid) {
        // The remind and delete-remind events share the "lot" key, so only the method called tells
        // them apart.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }

    /**
     * 我的拍品-删除提醒
     * @param pid 拍品id
     */
    public void countForMyAuctionDeleteRemind(String pid) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", pid);
    }


    /**
     * The help-center event records its argument under "lot" as well.
     */
    public void ountForHelpCenter(String s) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("lot", s);
    }

}
