/*
 * Carries one similar lot as three strings behind plain accessors; nothing is validated, so any
 * field never set stays null.
 */
package cn.lorrato.jianloulepai.model.auction;

/**
 * A similar lot shown on the detail page.
 */
public class AuctionSimilar {

    private String title;
    private String description;
    private String imgName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
