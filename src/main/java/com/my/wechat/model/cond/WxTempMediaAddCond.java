/*
 * Uploads a temporary media file. The constructor sets the access token, and the type field names
 * the media kind. The file itself is a FileItem that the base request gets through the getFileItem
 * override. The request uses the FORM_DATA header, and the reply, which holds the new media id, is
 * read into WxTempMediaAddResult.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxTempMediaAddResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.base.HttpHeader;

import java.util.Map;

public class WxTempMediaAddCond extends BaseWechatHttpRequest<WxTempMediaAddResult> {

    /** -- type:媒体文件类型，分别有图片（image）、语音（voice）、视频（video）和缩略图（thumb，主要用于视频与音乐格式的缩略图） **/
    @JSONField(name = "type")
    private String type;

    /**
     * Set through setFileItem and handed to the base request only through the getFileItem
     * override.
     */
    private FileItem fileItem;

    public WxTempMediaAddCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public FileItem getFileItem() {
        return fileItem;
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/media/upload";
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.FORM_DATA;
    }

    @Override
    public Class<WxTempMediaAddResult> getResponseClass() {
        return WxTempMediaAddResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> userParams) {
        putUserParam(userParams, WechatCommonUtils.beanToMap(this));
    }

    /** -------------------------------- getter -------------------------------- **/

    public String getType() {
        return type;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setType(String type) {
        // Any string is accepted here; the documented values are the WxTempMediaTypeEnum names,
        // such as image or voice.
        this.type = type;
    }

    public void setFileItem(FileItem fileItem) {
        this.fileItem = fileItem;
    }
}
