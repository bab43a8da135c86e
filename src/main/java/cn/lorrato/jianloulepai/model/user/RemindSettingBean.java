/*
 * Holds one set of reminder preferences with a getter and setter per field and no other logic. The
 * switch values are Strings rather than booleans, so callers compare text, and every field is null
 * until set.
 */
package cn.lorrato.jianloulepai.model.user;

/**
 *  提醒设置
 **/
public class RemindSettingBean {

    /**
     * remind_close: 是否关闭全部提醒
     * remind_push_close: 是否关闭推送提醒
     * remind_sms_close: 是否关闭短信提醒
     * remind_mobile: 提醒手机号
     */
    private String userSettingId;
    /**
     * The overall switch and the push and SMS switches are stored independently; nothing here
     * changes the other two when remind_close is set.
     */
    private String remind_close;
    private String remind_push_close;
    private String remind_sms_close;
    /**
     * Stored exactly as given, with no format check on the number.
     */
    private String remind_mobile;

    public String getUserSettingId() {
        return userSettingId;
    }

    public void setUserSettingId(String userSettingId) {
        this.userSettingId = userSettingId;
    }

    public String getRemind_close() {
        return remind_close;
    }

    public void setRemind_close(String remind_close) {
        this.remind_close = remind_close;
    }

    public String getRemind_push_close() {
        return remind_push_close;
    }

    public void setRemind_push_close(String remind_push_close) {
        this.remind_push_close = remind_push_close;
    }

    public String getRemind_sms_close() {
        return remind_sms_close;
    }

    public void setRemind_sms_close(String remind_sms_close) {
        this.remind_sms_close = remind_sms_close;
    }

    public String getRemind_mobile() {
        return remind_mobile;
    }

    public void setRemind_mobile(String remind_mobile) {
        this.remind_mobile = remind_mobile;
    }
}
