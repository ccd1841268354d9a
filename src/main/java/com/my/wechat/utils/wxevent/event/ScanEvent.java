/*
 * Abstract base tagged with channel type SCAN; concrete subclasses override doEvent to handle the
 * scan event and answer it.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 扫描带参数二维码事件类型
 * 
 */
@WxEventChannel(type = "SCAN")
public abstract class ScanEvent extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(ScanEvent.class);

	/**
	 * Empty body: eventType, response and xmlMsg are all ignored here.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

	}
}
