package com.teltezo.claimit.framework.api;

/**
 * A failed call reduced to its kind and a message that can be shown to the user.
 */
public class BaseError {

    public enum Type {
        TIMEOUT, NETWORK, API, UNKNOWN
    }

    private final Type type;
    private final String message;

    public BaseError(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
