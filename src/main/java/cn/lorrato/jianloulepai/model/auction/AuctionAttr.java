package cn.lorrato.jianloulepai.model.auction;

/**
 * One attribute row of a lot: a title and an HTML-like content that may hold <red> tags.
 */
public class AuctionAttr {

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
