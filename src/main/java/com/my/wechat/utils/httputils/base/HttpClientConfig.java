/*
 * Settings for building the HTTP client: the target base URL, the parallel limit, the thread
 * keep-alive time and an optional executor for async calls. Fields start with usable defaults, and
 * each setter replaces one value.
 */
package com.my.wechat.utils.httputils.base;

import java.util.concurrent.ExecutorService;

/**
 * Http客户端配置
 */
public class HttpClientConfig {

    /** -- 微信接口地址 **/
    private String baseUrl = "https://api.weixin.qq.com";
    /** -- 最大并发数（连接池大小、线程池最大线程数） **/
    private int maxParallel = 20;
    /** -- 线程空闲存活时间，单位（秒） **/
    private long threadKeepAliveTime = 10;
    /** -- 异步调用的线程池，为空时使用默认线程池 **/
    private ExecutorService executorService;

    /**
     * @category 默认配置
     **/
    public static HttpClientConfig getDefault() {
        // A new instance each call, so changing one caller's config leaves the others untouched.
        return new HttpClientConfig();
    }

    /** -------------------------------- getter -------------------------------- **/

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getMaxParallel() {
        // Used by HttpClientFactory as both the pool's total connection limit and its per-route
        // connection limit.
        return maxParallel;
    }

    public long getThreadKeepAliveTime() {
        // Counted in seconds, so the default 10 lets an idle thread live for ten seconds.
        return threadKeepAliveTime;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setMaxParallel(int maxParallel) {
        this.maxParallel = maxParallel;
    }

    public void setThreadKeepAliveTime(long threadKeepAliveTime) {
        this.threadKeepAliveTime = threadKeepAliveTime;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }
}
