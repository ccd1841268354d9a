/*
 * Reply to a temporary media upload. It holds the media type, the new media id and the upload
 * time, each read from its snake_case key in the JSON reply. created_at is kept as the raw string
 * and is not parsed into a date.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

public class WxTempMediaAddResult extends WechatBaseResult {

    /** -- 媒体文件类型，分别有图片（image）、语音（voice）、视频（video）和缩略图（thumb，主要用于视频与音乐格式的缩略图）。 **/
    @JSONField(name = "type")
    private String type;
    /** -- 新增的媒体素材的素材id。 **/
    @JSONField(name = "media_id")
    private String mediaId;
    /** -- 媒体文件上传时间 **/
    @JSONField(name = "created_at")
    private String createdAt;

    /** -------------------------------- getter -------------------------------- **/

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setType(String type) {
        this.type = type;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
