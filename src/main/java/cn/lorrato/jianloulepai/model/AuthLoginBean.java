package cn.lorrato.jianloulepai.model;

/**
 * Third-party login data, sent to the server as JSON (Base64-encoded in the "data" field).
 * oauthType is 1 for WeChat and Weibo and 2 for Taobao. Unset fields are left out of the JSON.
 */
public class AuthLoginBean {

    private int oauthType;
    private String uid;
    private String access_token;
    private String refresh_token;
    private String nickname;
    private String avatarImg;

    public int getOauthType() {
        return oauthType;
    }

    public void setOauthType(int oauthType) {
        this.oauthType = oauthType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }
}
