package com.my.wechat.config;

/** 常量信息 **/
public final class PublicConstant {

    /** -- eventType -- **/
    // 关注事件
    public static final String SUBSCRIBE = "subscribe";
    // 取关事件
    public static final String UN_SUBSCRIBE = "unsubscribe";
    // 自定义菜单事件之拉起事件
    public static final String CLICK = "CLICK";
    // 扫描带参数二维码事件-用户已关注时
    public static final String SCAN = "SCAN";

}
