// Stand-in for the RxCache library (io.rx_cache2), not served by the registry: the key that
// keeps one cached record per value within a provider method.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
