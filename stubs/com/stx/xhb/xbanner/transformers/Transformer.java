// Stand-in for the XBanner library (com.stx.xhb.xbanner), not served by the registry: the names
// of the page animations a banner can be given (only the one the app uses).
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    /**
     * Plain sliding pages.
     */
    Default
}
