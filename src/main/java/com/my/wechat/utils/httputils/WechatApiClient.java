package com.my.wechat.utils.httputils;

import com.my.wechat.model.WechatBaseResult;

import java.util.concurrent.Future;

/**
 * 微信接口调用客户端
 */
public interface WechatApiClient {

    /**
     * 同步调用
     */
    <T extends WechatBaseResult> T syncInvoke(BaseWechatHttpRequest<T> request);

    /**
     * 异步调用
     */
    <T extends WechatBaseResult> Future<T> asyncInvoke(BaseWechatHttpRequest<T> request);

    /**
     * 关闭并销毁客户端
     */
    void destroy();
}
