/*
 * RxJava Function that passes each incoming string, together with the stored directory, to
 * LogExporter.prepareDirectory, then emits the same string unchanged.
 */
package app.dialog;

import io.reactivex.functions.Function;

public final class CacheSaveFunction implements Function {
    private final String directory;

    public CacheSaveFunction(String directory) {
        this.directory = directory;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String directory = this.directory;
        String result = (String) obj;
        LogExporter.prepareDirectory(directory, result);
        return result;
    }
}
