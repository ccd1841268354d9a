/*
 * Carries the MsgType and Event values of a decrypted WeChat message. The controller reads only
 * the event type from it to choose a handler. It is a plain bean with no checks on its values.
 */
package com.my.wechat.model.dto.sub;

/**
 * 解密后的微信消息 <MsgType>、<Event>
 */
public class PubBaseCond {

    /** -- 消息类型 **/
    private String msgType;
    /** -- 事件类型 **/
    private String event;

    /** -------------------------------- getter -------------------------------- **/

    public String getMsgType() {
        return msgType;
    }

    public String getEvent() {
        return event;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
