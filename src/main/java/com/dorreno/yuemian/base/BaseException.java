package com.dorreno.yuemian.base;

/**
 * Failure carrying the user-facing message that BaseObserver passes to onError(String).
 */
public class BaseException extends Exception {
    private final String errorMsg;

    public BaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
