/*
 * Holds event type strings matched against WxEventChannel types; DEFAULT names the handler
 * WxEventDelegate falls back to when no handler matches the incoming type.
 */
package com.my.wechat.utils.wxevent;

public class WxEventConstant {
    //--------微信服务器发送过来的类型-----------//
    /** 订阅事件 */
    public static final String SUBSCRIBE = "subscribe";

    /** 取消订阅事件 */
    public static final String UN_SUBSCRIBE = "unsubscribe";

    /** 自定义菜单事件 */
    public static final String CLICK = "CLICK";

    /** 事件推送  用户已经关注*/
    public static final String SCAN = "SCAN";

    /** 跳转链接 */
    public static final String VIEW = "VIEW";

    //---------自定义类型----------//
    /** 默认处理 */
    public static final String DEFAULT = "default";

}
