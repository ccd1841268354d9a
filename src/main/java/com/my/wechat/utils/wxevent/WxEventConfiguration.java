/*
 * Registers the primary WxEventFactoryBean and hands it every WxEventService bean Spring finds;
 * the factory indexes them by their WxEventChannel type and exposes one dispatching
 * WxEventDelegate.
 */
package com.my.wechat.utils.wxevent;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * 通用的配置文件
 */
@Configuration
public class WxEventConfiguration {
    /**
     * FactoryBean
     * WxEventFactoryBean
     * @return
     */
    @Bean
    @Primary
    public WxEventFactoryBean wxEventFactoryBean(List<WxEventService> list){
        WxEventFactoryBean wxEventFactoryBean = new WxEventFactoryBean();
        wxEventFactoryBean.setWxEventServiceList(list);
        return wxEventFactoryBean;
    }
}
