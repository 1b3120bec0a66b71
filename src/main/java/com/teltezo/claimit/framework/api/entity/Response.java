package com.teltezo.claimit.framework.api.entity;

import java.util.List;

/**
 * Envelope of the typed API replies: {"status", "data", "errors"}.
 */
public class Response<T> {
    private boolean status;
    private T data;
    private List<ErrorObj> errors;

    public boolean isStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public List<ErrorObj> getErrors() {
        return errors;
    }
}
