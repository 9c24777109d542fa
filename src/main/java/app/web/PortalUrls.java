package app.web;

/**
 * Portal pages (https://portal.example/... and https://www.portal.example/...) are loaded from the
 * base set in the system property "thumb.portal.url" when it is set (e.g. a local stand-in server).
 * The pay page that the account centre, the album dialogs and the audio player open under other
 * hosts (www.play.cn, www.shop.example, pay.example) is the portal's too.
 */
public class PortalUrls {

    public static final String[] PORTAL_PREFIXES = {
            "https://www.portal.example",
            "https://portal.example",
            "https://www.play.cn",
            "https://www.shop.example",
            "https://pay.example"
    };

    public static String rebase(String url) {
        String base = System.getProperty("thumb.portal.url");
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        for (String prefix : PORTAL_PREFIXES) {
            if (url.startsWith(prefix)) {
                String rest = url.substring(prefix.length());
                if (rest.isEmpty() || rest.startsWith("/") || rest.startsWith("?") || rest.startsWith("#")) {
                    return base + rest;
                }
            }
        }
        return url;
    }
}
