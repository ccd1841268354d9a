/*
 * Starts the Spring Boot application that receives WeChat event callbacks through its web
 * controllers.
 */
package com.my.wechat;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 微信事件回调服务启动类
 */
@SpringBootApplication
public class WechatApplication {

    public static void main(String[] args) {
        SpringApplication.run(WechatApplication.class, args);
    }
}
