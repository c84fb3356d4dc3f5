package com.viterbi.common.exception;

/**
 * A failed request, carrying the cause's message.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
