/*
 * Receives WeChat event pushes posted to /wechat/event and dispatches each one by its event type.
 * The three wechat.* properties are injected at startup. They are passed with the raw body to
 * WechatListenerUtils.getBaseCond, and its result decides whether WxEventService.doEvent runs.
 */
package com.my.wechat.controller;

import com.my.wechat.model.dto.sub.PubBaseCond;
import com.my.wechat.utils.WechatListenerUtils;
import com.my.wechat.utils.wxevent.WxEventService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信事件推送接收（安全模式）
 */
@RestController
@RequestMapping("/wechat")
public class WechatEventController {

    @Value("${wechat.token}")
    private String token;
    @Value("${wechat.aes-key}")
    private String aesKey;
    @Value("${wechat.app-id}")
    private String appId;

    /** -- 事件分发（WxEventDelegate） **/
    @Resource
    private WxEventService wxEventService;

    /**
     * @category 接收微信推送的加密事件，按事件类型分发
     **/
    @PostMapping("/event")
    public void event(@RequestBody String xml, HttpServletResponse response) {
        PubBaseCond cond = WechatListenerUtils.getBaseCond(xml, token, aesKey, appId);
        // A null result stops here without writing anything to the response, so the client still
        // gets an empty 200 reply.
        if (cond == null) {
            return;
        }
        // The original body, still in its pushed form, is forwarded along with the response so the
        // handler can read more of the message and write its own reply.
        wxEventService.doEvent(cond.getEvent(), response, xml);
    }
}
