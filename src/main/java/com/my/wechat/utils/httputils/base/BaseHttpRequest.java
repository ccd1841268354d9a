package com.my.wechat.utils.httputils.base;

import com.my.wechat.utils.httputils.FileItem;

import java.util.Map;

/**
 * API请求接口
 * @param <T> 要请求成的类
 */
public interface BaseHttpRequest<T> {

    /**
     * 获取附加URL，调用不同的微信接口
     * @return
     */
    String getAttachUrl();

    /**
     * 获取请求类型 get/post
     * @return
     */
    HttpMethod getHttpMethod();

    /**
     * 请求头信息
     * @return
     */
    HttpHeader getHttpHeader();

    /**
     * 自定义请求头
     * @return
     */
    Map<String,String> getHeaders();

    /**
     * 获取响应类
     * @return
     */
    Class<T> getResponseClass();

    /**
     * 获取参数对象
     * @return
     */
    Map<String,Object> getParamsMap();

    /**
     * 用户设置请求数据
     * @param params
     */
    void putUserParams(Map<String,Object> params);

    /**
     * 获取accessToken
     * @return
     */
    String getAccessToken();

    /**
     * 获取文件信息
     * @return
     */
    FileItem getFileItem();

    /**
     * 默认基础响应
     * @return
     */
    Class<?> getResBaseClass();
}
