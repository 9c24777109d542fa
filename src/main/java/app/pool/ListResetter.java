/*
 * Resetter for list pools that empties each list as it is released, so acquired lists start empty.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter<List> {
    @Override
    public void reset(List t) {
        clear(t);
    }

    public void clear(List t) {
        t.clear();
    }
}
