/*
 * As a flatMap function, turns a successful ApiResponse into a one-item stream of its data, and a
 * failed one into an error stream with an ApiException built from the response's code, message and
 * URL.
 */
package api;

import response.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ResultMapper<T> implements Function<ApiResponse<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(ApiResponse<T> response) throws Exception {
        if (response.isSuccess()) {
            // For null data it reflects on the response class's generic type argument and emits a
            // new instance; on any failure it prints the trace and falls through to wrapping the
            // null data.
            if( response.getData() == null) {
                try {
                    return Observable.just((T) TypeArgumentUtils.getTypeArgument(response).newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Observable.just(response.getData());
        } else {
            return Observable.error(new ApiException(response.getCode(), response.getMsg(), response.getApiUrl()));
        }
    }
}
