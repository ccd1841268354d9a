/*
 * Base for classes that run HTTP requests with a given client. It returns the response body as
 * text or bytes and rethrows IO failures as an unchecked HttpException.
 */
package com.my.wechat.utils.httputils.base;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Http执行器，IO异常统一转为 HttpException
 */
public abstract class HttpExecutor {

    /**
     * 执行请求，返回UTF-8响应文本
     */
    protected String syncExecute(CloseableHttpClient httpClient, HttpUriRequest request) {
        return entity2String(syncExecuteEntity(httpClient, request));
    }

    /**
     * 执行请求，返回可重复读取的响应体
     */
    protected HttpEntity syncExecuteEntity(CloseableHttpClient httpClient, HttpUriRequest request) {
        // The response closes when this block ends, so the entity is copied into memory first.
        // That buffered copy can then be read more than once.
        try (CloseableHttpResponse response = httpClient.execute(request)) {
            return new BufferedHttpEntity(response.getEntity());
        } catch (IOException e) {
            throw new HttpException("Http请求失败：" + e.getMessage());
        }
    }

    protected String entity2String(HttpEntity entity) {
        try {
            // UTF-8 applies only when the entity's content type names no charset.
            return EntityUtils.toString(entity, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new HttpException("响应体读取失败：" + e.getMessage());
        }
    }

    protected byte[] entity2Byte(HttpEntity entity) {
        try {
            // Reads the whole body into one array.
            return EntityUtils.toByteArray(entity);
        } catch (IOException e) {
            throw new HttpException("响应体读取失败：" + e.getMessage());
        }
    }
}
