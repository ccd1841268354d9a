/*
 * Concrete Spring component extending the abstract SubEvent; its doEvent override only logs one
 * info line and writes nothing to the response.
 */
package com.my.wechat.utils.wxevent.event;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 酒店的关注事件处理
 * 
 */
@Component
public class HotelSubEvent extends SubEvent {
	private static final Logger log = LogManager
			.getLogger(HotelSubEvent.class);

	@Override
	public void doEvent(String eventType, HttpServletResponse response,
			String xmlMsg) {
		log.info("酒店接收到订阅事件");
	}
}
