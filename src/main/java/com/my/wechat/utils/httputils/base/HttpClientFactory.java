/*
 * Builds an Apache HttpClient backed by a connection pool sized from the config.
 */
package com.my.wechat.utils.httputils.base;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public final class HttpClientFactory {

    /**
     * @category 按配置创建连接池客户端
     **/
    public static CloseableHttpClient getHttpClient(HttpClientConfig config) {
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        connectionManager.setMaxTotal(config.getMaxParallel());
        // The per-route limit equals the total, so all maxParallel connections can go to one host;
        // the pool's own per-route default is only 2.
        connectionManager.setDefaultMaxPerRoute(config.getMaxParallel());
        return HttpClients.custom().setConnectionManager(connectionManager).build();
    }
}
