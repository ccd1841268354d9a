/*
 * Asks for a mini-program user's phone number. The constructor stores the access token on the base
 * request, and getAttachUrl fixes the endpoint path. The reply is read into
 * WxMiniPhoneNumGetResult, and the only value this class adds is the code set through setCode.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.WxMiniPhoneNumGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

public class WxMiniPhoneNumGetCond extends BaseWechatHttpRequest<WxMiniPhoneNumGetResult> {

    /** -- 手机号获取凭证 **/
    private String code;

    public WxMiniPhoneNumGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxa/business/getuserphonenumber";
    }

    @Override
    public Class<WxMiniPhoneNumGetResult> getResponseClass() {
        return WxMiniPhoneNumGetResult.class;
    }

    /**
     * Builds the parameter map from this object's fields with beanToMap, so the code set through
     * setCode is sent as a parameter.
     */
    @Override
    public void putUserParams(Map<String, Object> userParams) {
        putUserParam(userParams, WechatCommonUtils.beanToMap(this));
    }

    /** -------------------------------- getter -------------------------------- **/

    public String getCode() {
        return code;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setCode(String code) {
        this.code = code;
    }
}
