/*
 * Holds one message as five strings behind plain accessors. The same shape serves both an entry of
 * a category list and the reply for a single message, so a detail reply fills these same fields.
 * Fields never set stay null, and addTime must be parsed before it is used as a time.
 */
package cn.lorrato.jianloulepai.model.message;

/**
 * One message of a category list ("reminds"), also the reply of the message detail. addTime is in
 * seconds.
 */
public class NotificationBean {

    private String remindId;
    private String typeId;
    private String title;
    private String content;
    private String addTime;

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
