/*
 * Unchecked exception that carries a numeric code, a message and an optional request URL; the
 * shorter constructors delegate to the three-argument one, and getMessage joins code and message
 * into one string.
 */
package api;

import response.ErrorCode;

public class ApiException extends RuntimeException {
    public int code;
    public String errorMsg;
    public String apiUrl;

    /**
     * Code and message come from the ErrorCode; the URL stays null.
     */
    public ApiException(ErrorCode error) {
        this(error.getCode(), error.getMsg());
    }

    public ApiException(int code, String errorMsg) {
        this(code, errorMsg, null);
    }

    public ApiException(int code, String errorMsg, String apiUrl) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.apiUrl = apiUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String getMessage() {
        return "code:" + this.code + " errorMsg:" + this.errorMsg;
    }
}
