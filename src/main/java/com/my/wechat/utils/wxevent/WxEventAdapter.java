/*
 * Gives WxEventService implementations an empty doEvent to extend, so an event routed here does
 * nothing.
 */
package com.my.wechat.utils.wxevent;

import javax.servlet.http.HttpServletResponse;

public abstract class WxEventAdapter implements WxEventService {
    @Override
    public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

    }
}
