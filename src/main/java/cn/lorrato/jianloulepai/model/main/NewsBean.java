/*
 * Holds one article summary of a news list as five strings behind plain accessors, with no parsing
 * or checks, so fields never set stay null. Its articleId shares its key with NewsDetailBean,
 * which exposes it through getArticleID instead of getArticleId.
 */
package cn.lorrato.jianloulepai.model.main;

/**
 * One article of the news lists ("articles"). addTime is in seconds.
 */
public class NewsBean {

    private String articleId;
    private String title;
    private String author;
    private String imgName;
    /**
     * Text, not a number: convert it before formatting, and scale by 1000 for date APIs that count
     * milliseconds.
     */
    private String addTime;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
