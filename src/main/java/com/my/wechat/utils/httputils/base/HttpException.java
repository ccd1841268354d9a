/*
 * Unchecked exception raised when an HTTP call or a response read fails.
 */
package com.my.wechat.utils.httputils.base;

/**
 * Http调用异常
 */
public class HttpException extends RuntimeException {

    public HttpException() {
        super();
    }

    public HttpException(String message) {
        super(message);
    }
}
