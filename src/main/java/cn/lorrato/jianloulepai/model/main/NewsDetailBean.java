package cn.lorrato.jianloulepai.model.main;

/**
 * One article with its HTML content. addTime is in seconds. The id has the same JSON key as in
 * NewsBean ("articleId"); its getter is getArticleID, as the caller names it.
 */
public class NewsDetailBean {

    private String articleId;
    private String title;
    private String author;
    private String addTime;
    private String hitNum;
    private String content;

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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleID() {
        return articleId;
    }

    public void setArticleID(String articleId) {
        this.articleId = articleId;
    }
}
