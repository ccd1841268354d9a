/*
 * Abstract base carrying the subscribe channel tag; concrete subclasses override doEvent to
 * respond, as the base does nothing.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 关注事件
 * 
 */
@WxEventChannel(type = "subscribe")
public abstract class SubEventAdapter extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(SubEventAdapter.class);

	/**
	 * Empty body: the response stays untouched and xmlMsg is not read.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response,
			String xmlMsg) {

	}
}
