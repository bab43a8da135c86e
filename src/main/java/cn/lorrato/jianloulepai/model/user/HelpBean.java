package cn.lorrato.jianloulepai.model.user;

import java.util.List;

/**
 * One help section: a list of questions, each with a title and its answer.
 */
public class HelpBean {

    private List<HelpItemBean> content;

    public List<HelpItemBean> getContent() {
        return content;
    }

    public void setContent(List<HelpItemBean> content) {
        this.content = content;
    }

    /**
     * One question of a help section.
     */
    public static class HelpItemBean {

        private String title;
        private String content;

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
    }
}
