/*
 * Names the media types image, voice, video and thumb for temporary uploads.
 */
package com.my.wechat.enums;

public enum  WxTempMediaTypeEnum {

    /** -- type:媒体文件类型，分别有图片（image）、语音（voice）、视频（video）和缩略图（thumb，主要用于视频与音乐格式的缩略图） **/
    image,
    voice,
    video,
    thumb
}
