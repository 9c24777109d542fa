/*
 * Contract for a decoded API reply: status code, message, success flag, typed payload and request
 * URL.
 */
package response;

public interface ApiResponse<T> {
    int getCode();

    String getMsg();

    boolean isSuccess();

    T getData();

    String getApiUrl();
}
