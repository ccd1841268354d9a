package com.my.wechat.interfaces;

/**
 * 公众号模板消息接口
 */
public interface WxPbTempMsgInt {

    /** -- 模板id **/
    String getTid();

    /** -- 标题 **/
    String getHeader();

    /** -- 内容 **/
    String getTitle();

    /** -- 内容颜色 **/
    String getTitleColor();

    /** -- 备注 **/
    String getRemark();

    /** -- 备注颜色 **/
    String getRemarkColor();
}
