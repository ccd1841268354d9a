/*
 * Dispatches a WeChat event to the handler registered for its type, falls back to the handler
 * registered under the default type, and does nothing when neither exists.
 */
package com.my.wechat.utils.wxevent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WxEventDelegate extends WxEventAdapter{

    private static final Logger log = LogManager.getLogger(WxEventDelegate.class);

    @Override
    public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {
        WxEventService wxEventService = getWxEventService(eventType);
        if (wxEventService == null){
            // 判断是否有默认的处理方式，
            wxEventService = getWxEventService(WxEventConstant.DEFAULT);
            if (wxEventService == null){
                return;
            }
        }
        // The original eventType is passed on even when the default handler runs, so that handler
        // can tell which event arrived.
        wxEventService.doEvent(eventType,response,xmlMsg);
    }

    /**
     * Keyed by WxEventChannel type, as built by WxEventFactoryBean.
     */
    private final Map<String, WxEventService> map;

    public WxEventDelegate(Map<String, WxEventService> map) {
        log.info("初始化微信事件====>{}种--{}",map.size(),map);
        this.map = map;
    }

    private WxEventService getWxEventService(String name) {
        if (map.containsKey(name)) {
            return map.get(name);
        } else {
            // 没有找到对应的处理类
            return null;
        }
    }
}
