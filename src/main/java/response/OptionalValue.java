/*
 * Wraps a value that may be null; get throws NoSuchElementException when it is null, so check
 * isEmpty first.
 */
package response;

import java.util.NoSuchElementException;

public class OptionalValue<T> {
    private final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
    public boolean isEmpty(){
        return value == null;
    }
}
