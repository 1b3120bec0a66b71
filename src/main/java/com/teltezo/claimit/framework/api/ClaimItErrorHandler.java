package com.teltezo.claimit.framework.api;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Maps a failure of a REST call to a BaseError.
 */
public class ClaimItErrorHandler {

    private ClaimItErrorHandler() {
    }

    /**
     * Timeouts give TIMEOUT, other I/O failures (no connection, unknown host) NETWORK, HTTP error
     * codes API, and anything else UNKNOWN.
     */
    public static BaseError handleThrowable(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return new BaseError(BaseError.Type.TIMEOUT, throwable.getMessage());
        } else if (throwable instanceof IOException) {
            return new BaseError(BaseError.Type.NETWORK, throwable.getMessage());
        } else if (throwable instanceof HttpException) {
            return new BaseError(BaseError.Type.API, throwable.getMessage());
        }
        return new BaseError(BaseError.Type.UNKNOWN, throwable.getMessage());
    }
}
