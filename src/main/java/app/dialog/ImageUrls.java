/*
 * Turns image links from the server into full URLs. Absolute http or https links pass through
 * unchanged, and null stays null.
 */
package app.dialog;

public class ImageUrls {
    // Relative paths are resolved against the image server
    public static String buildImageUrl(String link) {
        if (link == null) {
            return null;
        }
        if (link.startsWith("http:") || link.startsWith("https:")) {
            return link;
        }
        // A leading slash is dropped first, so "/a/b.png" and "a/b.png" both become the base plus
        // "a/b.png".
        if (link.startsWith("/")) {
            link = link.substring(1);
        }
        return System.getProperty("thumb.image.url", "http://images.example/image/default/") + link;
    }
}
