/*
 * Default base for WeChat API requests. Subclasses supply the URL suffix and the response class,
 * and inherit POST with a JSON body, no extra headers and no file. Every getter here carries
 * @JSONField(serialize = false), so fastjson leaves it out of the body. The access token is set
 * separately through its setter.
 */
package com.my.wechat.utils.httputils;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.utils.httputils.base.BaseHttpRequest;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信请求基类：默认 POST、JSON 请求体、无自定义请求头、无文件。
 * 基类的属性均不参与序列化，子类自身的属性才是请求参数。
 */
public abstract class BaseWechatHttpRequest<T extends WechatBaseResult> implements BaseHttpRequest<T> {

    /** -- 接口调用凭证 **/
    private String accessToken;

    @JSONField(serialize = false)
    @Override
    public abstract String getAttachUrl();

    @JSONField(serialize = false)
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @JSONField(serialize = false)
    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.APPLICATION_JSON;
    }

    @JSONField(serialize = false)
    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @JSONField(serialize = false)
    @Override
    public abstract Class<T> getResponseClass();

    @JSONField(serialize = false)
    @Override
    public Map<String, Object> getParamsMap() {
        // A new map each call, filled by putUserParams, so parameters are never shared or
        // accumulated between calls.
        Map<String, Object> params = new HashMap<>();
        putUserParams(params);
        return params;
    }

    /**
     * @category 放入用户参数
     **/
    protected void putUserParam(Map<String, Object> userParams, Map<String, Object> params) {
        // Copies every entry of params into userParams, replacing the values under keys already
        // present.
        userParams.putAll(params);
    }

    @JSONField(serialize = false)
    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @JSONField(serialize = false)
    @Override
    public FileItem getFileItem() {
        return null;
    }

    @JSONField(serialize = false)
    @Override
    public Class<?> getResBaseClass() {
        // Without an override, the base response class is the response class itself.
        return getResponseClass();
    }
}
