// Stand-in for the RxCache library (io.rx_cache2), not served by the registry: when true, the
// record of the call's key is dropped and the loader runs again.
package io.rx_cache2;

public class EvictDynamicKeyGroup {
    private final boolean evict;

    public EvictDynamicKeyGroup(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
