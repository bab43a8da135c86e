package cn.lorrato.jianloulepai.service.share;

/**
 * What a share shows: a title, a line of text and the link it opens.
 */
public class ShareModel {

    private String title;
    private String content;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
