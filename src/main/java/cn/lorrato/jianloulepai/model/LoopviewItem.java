/*
 * Holds one banner page as the server sends it or as built in code: title, link and image URL,
 * each with a plain getter and setter.
 */
package cn.lorrato.jianloulepai.model;

/**
 * One banner page: a title, a link ("ypm://articleId/…", "ypm://auctionSessionId/…" or
 * "ypm://auctionId/…") and the image URL.
 */
public class LoopviewItem {

    private String title;
    private String link;
    private String imgName;

    /**
     * No-argument constructor for JSON parsing, which sets the fields afterwards.
     */
    public LoopviewItem() {
    }

    public LoopviewItem(String title, String link, String imgName) {
        this.title = title;
        this.link = link;
        this.imgName = imgName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
