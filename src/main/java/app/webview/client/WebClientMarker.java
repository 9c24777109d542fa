/*
 * Declares no members; the two clients and AppWebViewManager implement it as a shared type tag.
 */
package app.webview.client;

public interface WebClientMarker {
}
