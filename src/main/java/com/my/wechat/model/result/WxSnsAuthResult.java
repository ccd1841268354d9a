/*
 * Result of exchanging a web authorization code for an access token, parsed by fastjson under the
 * snake_case names given in @JSONField. The inherited errcode and errmsg report failure. Any field
 * absent from the reply stays null, so callers check for null before use.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

/**
 * 网页授权 code 换取 access_token 的响应
 */
public class WxSnsAuthResult extends WechatBaseResult {

    /** -- 网页授权接口调用凭证 **/
    @JSONField(name = "access_token")
    private String accessToken;
    /** -- 凭证超时时间，单位（秒） **/
    @JSONField(name = "expires_in")
    private Integer expiresIn;
    /** -- 用户刷新access_token **/
    @JSONField(name = "refresh_token")
    private String refreshToken;
    /** -- 用户唯一标识 **/
    @JSONField(name = "openid")
    private String openId;
    /** -- 用户授权的作用域 **/
    @JSONField(name = "scope")
    private String scope;
    /** -- 用户统一标识 **/
    @JSONField(name = "unionid")
    private String unionId;

    /** -------------------------------- getter -------------------------------- **/

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getExpiresIn() {
        // Lifetime in seconds, so a reply of 7200 means the token lasts two hours.
        return expiresIn;
    }

    public String getRefreshToken() {
        // Kept alongside the access token so a later call can renew it without asking the user
        // again.
        return refreshToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getScope() {
        // Scope text as sent back, for example snsapi_userinfo, kept as one string rather than
        // split.
        return scope;
    }

    public String getUnionId() {
        return unionId;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
