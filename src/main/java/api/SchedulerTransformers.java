/*
 * Transformers for compose(): unwrapResult flattens ApiResponse streams through ResultMapper,
 * while ioToIo and ioToMain subscribe on the io scheduler and deliver either on io or on the
 * Android main thread.
 */
package api;

import response.ApiResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {

    public static <T> ObservableTransformer<ApiResponse<T>, T> unwrapResult() {
        return upstream -> upstream.flatMap(new ResultMapper<>());
    }

    public static <T> ObservableTransformer<T, T> ioToIo() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // Observers run on the main thread, so they may update views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
