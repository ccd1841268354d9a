/*
 * Creates a mini-program QR code from a page path and a width. The constructor sets the access
 * token on the base request. The reply is binary, so the result type is WechatBaseByteResult
 * rather than a JSON result class, and getResBaseClass reports the matching raw type.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.WechatBaseByteResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

public class WxMiniQrCodeCreateCond extends BaseWechatHttpRequest<WechatBaseByteResult> {

    /** -- 扫码后可跳转页面  **/
    private String path;
    /** -- 图片尺寸 **/
    private String width;

    public WxMiniQrCodeCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/wxaapp/createwxaqrcode";
    }

    @Override
    public Class<WechatBaseByteResult> getResponseClass() {
        return WechatBaseByteResult.class;
    }

    /**
     * Reports byte[] as the raw response type, which matches the resByte field of
     * WechatBaseByteResult.
     */
    @Override
    public Class<?> getResBaseClass(){
        return byte[].class;
    }

    @Override
    public void putUserParams(Map<String, Object> userParams) {
        putUserParam(userParams, WechatCommonUtils.beanToMap(this));
    }

    /** -------------------------------- getter -------------------------------- **/

    public String getPath() {
        return path;
    }

    public String getWidth() {
        return width;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
