// Stand-in for the RxCache library (io.rx_cache2), not served by the registry: when true, the
// record of the call's DynamicKey is dropped and the loader runs again.
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
