package lib.app.base.config;

/**
 * Addresses of the app's agreement, privacy and about pages. They start at the app's own pages and
 * are replaced by the server's global config (ThumbGlobalConfig.initURLConfig).
 */
public class UrlConstants {

    public static String THUMB_USER_AGREEMENT_URL = "https://portal.example/app/vip/rules";

    public static String THUMB_USER_PRIVACY_URL = "https://portal.example/support/app/ua";

    public static String THUMB_ABOUT_US = "https://www.portal.example";
}
