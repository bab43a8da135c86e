package cn.lorrato.jianloulepai.model.main;

/**
 * Footer row of the home page news section, showing one image resource.
 */
public class ItemFooterBean {

    private int imgUrl;

    public ItemFooterBean(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
