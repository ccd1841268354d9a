/*
 * Runtime annotation on a handler class naming the event type it serves; WxEventFactoryBean reads
 * it to key the handlers.
 */
package com.my.wechat.utils.wxevent;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 微信事件类型的注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WxEventChannel {
    public String type();
}
