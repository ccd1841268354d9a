/*
 * Concrete Spring component tagged with channel type default; its doEvent returns at once without
 * reading the XML message or writing to the response.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 未找到匹配的事件类型的默认处理
 * 
 */
@Component
@WxEventChannel(type = "default")
public class DefaultEvent extends WxEventAdapter {
	private static final Logger log = LogManager.getLogger(DefaultEvent.class);

	/**
	 * Because the body is empty, a call neither logs nothing nor sends any reply content.
	 */
	@Override
	public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

	}
}
