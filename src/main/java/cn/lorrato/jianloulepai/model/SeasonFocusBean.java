package cn.lorrato.jianloulepai.model;

/**
 * One picture of the home page focus block ("season_focus"). link uses the same "ypm://" forms as
 * the banners.
 */
public class SeasonFocusBean {

    private String title;
    private String link;
    private String imgName;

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
