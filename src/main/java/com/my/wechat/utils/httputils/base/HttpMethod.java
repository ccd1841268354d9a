/*
 * The two HTTP methods a WeChat request can declare.
 */
package com.my.wechat.utils.httputils.base;

/**
 * 请求类型
 */
public enum HttpMethod {
    GET,
    POST
}
