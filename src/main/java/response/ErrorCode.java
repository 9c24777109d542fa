/*
 * Lists known error codes with their messages and looks them up by numeric code through a linear
 * scan of values().
 */
package response;

public enum ErrorCode {
    /**
     * 数据为空
     */
    DATA_EMPTY(1000, "数据为空"),
    /**
     * 网络异常
     */
    NETWORK_ERROR(10001, "网络异常");
    private int code;
    private String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Example: contain(1000) is true and contain(200) is false.
     */
    public static boolean contain(int code) {
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (code == errorCode.getCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null rather than throwing for an unknown code; for example, fromCode(10001) gives
     * NETWORK_ERROR and fromCode(0) gives null.
     */
    public static ErrorCode fromCode(int code){
        for (ErrorCode errorCode : ErrorCode.values()) {
            if (code == errorCode.getCode()) {
                return errorCode;
            }
        }
        return null;
    }
}
