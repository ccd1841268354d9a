/*
 * Sends BaseWechatHttpRequest calls either on the calling thread or on an executor. syncInvoke
 * dispatches GET or POST to the inherited syncGet or syncPost and turns a null response or any
 * caught exception into a failure result built from the request's response class instead of
 * throwing. asyncInvoke only wraps syncInvoke in a task submitted to the executor, and the base
 * URL and HTTP client it uses are set up by the constructors.
 */
package com.my.wechat.utils.httputils;

import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.utils.httputils.base.AbstractHttpApiClient;
import com.my.wechat.utils.httputils.base.HttpClientConfig;
import com.my.wechat.utils.httputils.base.HttpClientFactory;
import com.my.wechat.utils.httputils.base.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WechatHttpApiClient extends AbstractHttpApiClient {
    private static final Logger log = LogManager.getLogger(WechatHttpApiClient.class);


    /**
     * Comes from the config, or from getDefaultExecutorService when the config has none;
     * asyncInvoke submits to it.
     */
    private ExecutorService executorService;


    /**
     * The given base URL replaces the default config's one after delegating.
     */
    public WechatHttpApiClient(String baseUrl) {
        // The HTTP client and executor still come from the default config; only the base URL is
        // replaced.
        this(HttpClientConfig.getDefault());
        this.baseUrl = baseUrl;
    }

    public WechatHttpApiClient(HttpClientConfig config) {
        super();
        baseUrl = config.getBaseUrl();
        httpClient = HttpClientFactory.getHttpClient(config);
        if (config.getExecutorService() == null) {
            executorService = getDefaultExecutorService();
        } else {
            executorService = config.getExecutorService();
        }
    }

    @Override
    public <T extends WechatBaseResult> T syncInvoke(final BaseWechatHttpRequest<T> request) {
        try {
            switch (request.getHttpMethod()) {
                case GET:
                    T t1 = syncGet(request);
                    if (t1 == null) {
                        return WechatBaseResult.fail(request.getResponseClass());
                    }
                    return t1;
                case POST:
                    T t2 = syncPost(request);
                    if (t2 == null) {
                        return WechatBaseResult.fail(request.getResponseClass());
                    }
                    return t2;
                default:
                    // Only GET and POST are handled; this exception is caught below and also
                    // becomes a failure result.
                    throw new HttpException("HttpMethod error");
            }
        } catch (Exception e) {
            log.error("Http调用出错:{}",e);
            return WechatBaseResult.fail(request.getResponseClass());
        }
    }


    @Override
    public <T extends WechatBaseResult> Future<T> asyncInvoke(final BaseWechatHttpRequest<T> request) {
        // Because syncInvoke converts caught exceptions into failure results, the Future normally
        // completes with a result rather than an exception.
        return executorService.submit(() -> syncInvoke(request));
    }

}
