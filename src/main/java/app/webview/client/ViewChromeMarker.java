/*
 * Declares no members; AppWebChromeClient implements it, so it serves only as a type tag.
 */
package app.webview.client;

public interface ViewChromeMarker {

}
