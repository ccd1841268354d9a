/*
 * Exchanges an OAuth authorization code for a web access token. There is no access-token
 * constructor; the caller sets appid, secret and code. grant_type defaults to authorization_code.
 * The request is sent as a GET with the APPLICATION_WWW header, and its reply is read into
 * WxSnsAuthResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxSnsAuthResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

public class WxSnsAuthCond extends BaseWechatHttpRequest<WxSnsAuthResult> {
    @JSONField(name = "appid")
    private String appId;
    @JSONField(name = "secret")
    private String secret;
    @JSONField(name = "code")
    private String code;
    /**
     * Defaults to authorization_code, so callers normally set only appid, secret and code;
     * setGrantType can replace it.
     */
    @JSONField(name = "grant_type")
    private String grantType = "authorization_code";

    @Override
    public String getAttachUrl() {
        return "/sns/oauth2/access_token";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.APPLICATION_WWW;
    }

    @Override
    public Class<WxSnsAuthResult> getResponseClass() {
        return WxSnsAuthResult.class;
    }

    /**
     * Builds the parameters from this object's fields with beanToMap. The JSONField annotations
     * above give their fastjson names, for example grant_type for grantType.
     */
    @Override
    public void putUserParams(Map<String, Object> userParams) {
        putUserParam(userParams, WechatCommonUtils.beanToMap(this));
    }

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public String getCode() {
        return code;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }
}
