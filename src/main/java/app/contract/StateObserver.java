package app.contract;

/**
 * Marker interface with no methods; implementing it adds no behaviour by itself.
 */
public interface StateObserver {
}
