/*
 * Abstract base carrying the SCAN channel tag; doEvent is a no-op, so a concrete subclass has to
 * override it to act.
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
public abstract class ScanEventAdapter extends WxEventAdapter {
	private static final Logger log = LogManager
			.getLogger(ScanEventAdapter.class);

	/**
	 * Nothing is written to the response and the XML message is not parsed.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response,
			String xmlMsg) {

	}
}
