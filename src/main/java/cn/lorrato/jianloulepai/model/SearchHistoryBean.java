/*
 * Holds one search-history entry, an id plus its text; each setter returns the same object, so
 * calls can be chained, as in new SearchHistoryBean().setId(...).setContent(...).
 */
package cn.lorrato.jianloulepai.model;

public class SearchHistoryBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public SearchHistoryBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public SearchHistoryBean setContent(String content) {
        this.content = content;
        return this;
    }
}
