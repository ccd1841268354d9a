package com.my.wechat.utils.httputils.base;

/**
 * 请求体类型
 */
public enum HttpHeader {
    /** -- application/json **/
    APPLICATION_JSON,
    /** -- application/x-www-form-urlencoded **/
    APPLICATION_WWW,
    /** -- multipart/form-data **/
    FORM_DATA
}
