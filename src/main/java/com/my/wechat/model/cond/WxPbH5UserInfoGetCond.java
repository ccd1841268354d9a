/*
 * Fetches a user's profile from the /sns/userinfo endpoint with an access token and an openid.
 * This class overrides the HTTP method to send a GET. The language defaults to zh_CN unless
 * setLang replaces it, and the reply is read into WxPbH5UserInfoGetResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxPbH5UserInfoGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

public class WxPbH5UserInfoGetCond extends BaseWechatHttpRequest<WxPbH5UserInfoGetResult> {

    /**
     * Gives the field the fastjson name openid, in lower case, rather than the field name openId.
     */
    @JSONField(name = "openid")
    private String openId;
    /** -- 默认值：zh_CN  **/
    private String lang = "zh_CN";

    public WxPbH5UserInfoGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    /**
     * Overrides the base method so that this request is sent as a GET.
     */
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getAttachUrl() {
        return "/sns/userinfo";
    }

    @Override
    public Class<WxPbH5UserInfoGetResult> getResponseClass() {
        return WxPbH5UserInfoGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> userParams) {
        putUserParam(userParams, WechatCommonUtils.beanToMap(this));
    }

    /** -------------------------------- getter -------------------------------- **/

    public String getOpenId() {
        return openId;
    }

    public String getLang() {
        return lang;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
