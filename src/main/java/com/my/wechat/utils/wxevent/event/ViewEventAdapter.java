/*
 * Abstract base carrying the VIEW channel tag; doEvent is a no-op that concrete subclasses
 * override to act.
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
public abstract class ViewEventAdapter extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(ViewEventAdapter.class);

	/**
	 * Nothing is written to the response and the XML message is not parsed.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

	}
}
