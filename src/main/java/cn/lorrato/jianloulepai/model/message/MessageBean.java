package cn.lorrato.jianloulepai.model.message;

/**
 * One message category of the message home list, with its latest message in remind.
 */
public class MessageBean {

    private String typeId;
    private String typeName;
    private RemindBean remind;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public RemindBean getRemind() {
        return remind;
    }

    public void setRemind(RemindBean remind) {
        this.remind = remind;
    }

    /**
     * The latest message of a category. addTime is in seconds.
     */
    public static class RemindBean {

        private String title;
        private String addTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
