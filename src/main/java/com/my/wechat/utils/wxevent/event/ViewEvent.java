/*
 * Abstract base tagged with channel type VIEW; concrete subclasses override doEvent to handle the
 * event and reply.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * VIEW事件类型
 * 
 */
@WxEventChannel(type = "VIEW")
public abstract class ViewEvent extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(ViewEvent.class);

	/**
	 * Empty body: eventType, response and xmlMsg go unused, so no reply is sent.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

	}
}
