package api;

import response.ApiResponse;

import g.a.d.o_2;
import g.a.p;
import g.a.u;

public final class ResultMapper<T> implements o_2<ApiResponse<T>, u<T>> {

    @Override
    public u<T> apply(ApiResponse<T> response) throws Exception {
        if (response.isSuccess()) {
            // Null data on success is replaced by a new instance of the response's type argument,
            // which needs a public no-arg constructor.
            if( response.getData() == null) {
                try {
                    return p.just((T) TypeArgumentUtils.getTypeArgument(response).newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return p.just(response.getData());
        } else {
            return p.error(new ApiException(response.getCode(), response.getMsg(), response.getApiUrl()));
        }
    }
}
