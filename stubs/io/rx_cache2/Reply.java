// Stand-in for the RxCache library (io.rx_cache2), not served by the registry: what a provider
// method emits, holding the cached or freshly loaded data.
package io.rx_cache2;

public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
