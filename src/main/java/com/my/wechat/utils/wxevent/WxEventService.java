package com.my.wechat.utils.wxevent;

import javax.servlet.http.HttpServletResponse;

/**
 * 微信事件处理接口
 */
public interface WxEventService {

    /**
     * 处理微信事件
     * @param type
     * @param response
     * @param xmlMsg
     */
    public void doEvent(String type, HttpServletResponse response, String xmlMsg);
}
