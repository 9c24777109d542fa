/*
 * Factory that list pools call for a fresh empty ArrayList when the pool has none idle.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

public class ArrayListFactory implements FactoryPools.Factory<List> {
    @Override
    public List create() {
        return new ArrayList();
    }
}
