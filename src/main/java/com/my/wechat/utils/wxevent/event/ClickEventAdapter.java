/*
 * Abstract base carrying the CLICK channel tag; doEvent does nothing here, so any concrete
 * subclass must override it to reply.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * MENU类型-CLICK事件类型
 * 
 */
@WxEventChannel(type = "CLICK")
public abstract class ClickEventAdapter extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(ClickEventAdapter.class);

	/**
	 * Ignores all three arguments: no reply body is written to the response.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

	}
}
