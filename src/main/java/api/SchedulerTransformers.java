package api;

import response.ApiResponse;

import g.a.v;

public class SchedulerTransformers {

    public static <T> v<ApiResponse<T>, T> unwrapResult() {
        // flatMap lets a failed response end the stream as an ApiException error.
        return upstream -> upstream.flatMap(new ResultMapper<>());
    }

    public static <T> v<T, T> ioToIo() {
        return upstream -> upstream.subscribeOn(g.a.j.b_2.b())
                .observeOn(g.a.j.b_2.b());
    }

    public static <T> v<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(g.a.j.b_2.b())
                .observeOn(g.a.a.b.b_2.a());
    }
}
