/*
 * Abstract base carrying the unsubscribe channel tag; doEvent is left empty for concrete
 * subclasses to override with real handling.
 */
package com.my.wechat.utils.wxevent.event;

import com.my.wechat.utils.wxevent.WxEventAdapter;
import com.my.wechat.utils.wxevent.WxEventChannel;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 取消关注事件类型
 * 
 */
@WxEventChannel(type = "unsubscribe")
public abstract class UnSubEventAdapter extends WxEventAdapter {
    private static final Logger log = LogManager.getLogger(UnSubEventAdapter.class);

    /**
     * The response is left as is and the XML message is ignored.
     */
    @Override
    public void doEvent(String eventType, HttpServletResponse response, String xmlMsg) {

    }
}
