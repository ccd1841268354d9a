/*
 * Drives the full application through MockMvc, posting encrypted event bodies to /wechat/event. It
 * checks which handler ran from captured console output and from calls on a spied DefaultEvent.
 * Messages are encrypted with the configured AES key and app id, so they pass the same decryption
 * and appId check as real pushes.
 */
package com.my.wechat.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.my.wechat.utils.sub.WXBizMsgCryptTest;
import com.my.wechat.utils.wxevent.event.DefaultEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class WechatEventControllerTest {

    @Autowired
    private MockMvc mockMvc;
    /**
     * A spy keeps the real DefaultEvent behaviour while letting the tests count its doEvent calls.
     */
    @SpyBean
    private DefaultEvent defaultEvent;
    /**
     * Read from the same properties the controller uses, so the encrypted bodies decrypt and match
     * its appId.
     */
    @Value("${wechat.aes-key}")
    private String aesKey;
    @Value("${wechat.app-id}")
    private String appId;

    private void push(String body) throws Exception {
        // Every case expects 200, including bodies that no handler accepts.
        mockMvc.perform(post("/wechat/event").contentType(MediaType.TEXT_XML).content(body)).andExpect(status().isOk());
    }

    /**
     * Wraps a minimal event message, with MsgType event and the given Event, in the Encrypt
     * element that WeChat uses.
     */
    private String encrypted(String event) throws Exception {
        String msg = "<xml><ToUserName><![CDATA[gh_1]]></ToUserName><MsgType><![CDATA[event]]></MsgType><Event><![CDATA["
                + event + "]]></Event></xml>";
        return "<xml><ToUserName>gh_1</ToUserName><Encrypt>" + WXBizMsgCryptTest.encrypt(msg, aesKey, appId) + "</Encrypt></xml>";
    }

    @Test
    void subscribeReachesHotelSubEvent(CapturedOutput output) throws Exception {
        push(encrypted("subscribe"));
        assertThat(output.getOut()).contains("酒店接收到订阅事件");
        // Subscribe must reach its own handler and never fall through to the default one.
        verify(defaultEvent, never()).doEvent(any(), any(), any());
    }

    @Test
    void unhandledEventFallsBackToDefault(CapturedOutput output) throws Exception {
        push(encrypted("LOCATION"));
        // An event type with no dedicated handler reaches DefaultEvent with its name intact.
        verify(defaultEvent).doEvent(eq("LOCATION"), any(), any());
        assertThat(output.getOut()).doesNotContain("酒店接收到订阅事件");
    }

    @Test
    void bodyWithoutEncryptReachesNoHandler(CapturedOutput output) throws Exception {
        push("<xml><ToUserName>gh_1</ToUserName></xml>");
        // Without an Encrypt element the body is rejected before dispatch, so neither handler
        // runs.
        assertThat(output.getOut()).contains("加密消息体为空！").doesNotContain("酒店接收到订阅事件");
        verify(defaultEvent, never()).doEvent(any(), any(), any());
    }
}
