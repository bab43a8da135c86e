/*
 * Builds request URLs from a static base URL. USER_LOGIN_URL and USER_VERIFICATIONCODE are
 * concatenated once, when the class initializes, so a later setBaseUrl call changes getBaseURL and
 * getAuctionSessionList but not those two fields.
 */
package cn.lorrato.jianloulepai.so;

public class LorratoAPI {

	private static String url = "http://p.auction-api.example/";

	// 获取base_url
	public static String getBaseURL() {
		return url;
	}

	/**
	 * 设置baseurl
	 */
	public static void setBaseUrl(String url) {
		LorratoAPI.url = url;
	}

	/**
	 * Static fields initialize top to bottom, so these must stay above USER_LOGIN_URL and
	 * USER_VERIFICATIONCODE, or those would be built from null.
	 */
	private static String DOLOGIN = "?do=login&act=submit";
	private static String DODOMOBILECODE = "?do=login&act=mobilecode";

	public static String USER_LOGIN_URL = getBaseURL()
			+ LorratoAPI.getLoginURL();

	public static String USER_VERIFICATIONCODE = getBaseURL()
			+ LorratoAPI.getVerificationCodeURL();

	/**
	 * submit login action
	 */
	public static String getLoginURL() {
		return LorratoAPI.DOLOGIN;
	}

	/**
	 * 根据base_url指向不同的请求api的地址
	 */
	public static String getAuctionSessionList() {
		return "http://beta.auction-api.example/".equals(getBaseURL()) ? "api.php?do=auction_session&act=list_all"
				: "api.php?do=auction_session&act=list";
	}

	/**
	 * 手机验证码请求地址
	 */
	public static String getVerificationCodeURL() {
		return LorratoAPI.DODOMOBILECODE;
	}

}
