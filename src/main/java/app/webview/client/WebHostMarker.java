/*
 * Declares no members; AppWebViewManager implements it, so it serves only as a type tag.
 */
package app.webview.client;

public interface WebHostMarker {
}
