package cn.lorrato.jianloulepai.model.main;

/**
 * Header row of a home page section, showing one image resource.
 */
public class ItemHeaderBean {

    private int imgUrl;

    public ItemHeaderBean(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
