/*
 * Builds and sends WeChat API calls over one shared Apache HttpClient and turns JSON replies into
 * typed results. Each BaseHttpRequest supplies the path appended to baseUrl, the params, an
 * optional access token, headers, a file and the response class. syncGet encodes params and token
 * into the query string, while syncPost puts only the token there and the params into a body that
 * getEntity picks from the HttpHeader type. Both send through syncExecute and parse the reply with
 * fastjson, except POSTs whose base response class is byte[], which go through byteTran.
 * Subclasses set baseUrl and httpClient before any call, and destroy closes the client.
 */
package com.my.wechat.utils.httputils.base;

import com.alibaba.fastjson.JSON;
import com.my.wechat.model.WechatBaseByteResult;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.WechatApiClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;

public abstract class AbstractHttpApiClient extends HttpExecutor implements WechatApiClient {

    private static final Logger log = LogManager.getLogger(AbstractHttpApiClient.class);


    /**
     * Prefix for every request URL; attach URLs are appended directly with no separator added, so
     * the slash must sit in one of the two.
     */
    protected String baseUrl;


    /**
     * Shared by all requests of this client; a subclass sets it before use, and destroy closes it.
     */
    protected CloseableHttpClient httpClient;

    /**
     * 使用默认的线程池
     * @return
     */
    protected ExecutorService getDefaultExecutorService() {
        HttpClientConfig httpClientConfig = HttpClientConfig.getDefault();
        // With an unbounded queue the pool never grows past its core size, so core and max are
        // both maxParallel; idle core threads still expire after the keep-alive.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(httpClientConfig.getMaxParallel(), httpClientConfig.getMaxParallel(),
                httpClientConfig.getThreadKeepAliveTime(), TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * get函数公共执行方法
     * @param httpGetRequest
     * @param <T>
     * @return
     */
    protected <T> T syncGet(BaseHttpRequest<T> httpGetRequest){
        //组装URL参数
        StringBuilder url = new StringBuilder(baseUrl);
        //添加URI部分
        url.append(httpGetRequest.getAttachUrl()).append("?");
        // A null params map gives an empty list here, so a request with neither params nor token
        // still works.
        List<NameValuePair> nameValues = assemblyNameValuePair(httpGetRequest.getParamsMap());
        // The token goes last in the query string; a blank or null token is left out.
        if (!StringUtils.isBlank(httpGetRequest.getAccessToken())){
            nameValues.add(new BasicNameValuePair("access_token",httpGetRequest.getAccessToken()));
        }
        // With no pairs the URL keeps its trailing ?, e.g. attach /x with params {a=1} and token t
        // gives baseUrl + /x?a=1&access_token=t, while no params and no token give baseUrl + /x?.
        if (!CollectionUtils.isEmpty(nameValues)){
            String format = URLEncodedUtils.format(nameValues, StandardCharsets.UTF_8);
            url.append(format);
        }
        HttpGet httpGet = new HttpGet(url.toString());
        if (!CollectionUtils.isEmpty(httpGetRequest.getHeaders())) {
            Iterator<Map.Entry<String, String>> iterator = httpGetRequest.getHeaders().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                httpGet.addHeader(next.getKey(), next.getValue());
            }
        }
        String entity = syncExecute(httpClient, httpGet);
        log.info("微信调用返回：{}",entity);
        return JSON.parseObject(entity, httpGetRequest.getResponseClass());
    }

    /**
     * post请求公共执行方法
     * @param httpRequest
     * @param <T>
     * @return
     */
    protected <T extends WechatBaseResult> T syncPost(BaseHttpRequest<T> httpRequest){
        StringBuilder url = new StringBuilder(baseUrl);
        url.append(httpRequest.getAttachUrl());
        // Only the token goes into the POST query string, appended as is without URL encoding; the
        // params travel in the body.
        if (!StringUtils.isBlank(httpRequest.getAccessToken())){
            url.append("?access_token=").append(httpRequest.getAccessToken());
        }
        HttpPost httpPost = new HttpPost(url.toString());
        // getEntity chooses between a JSON, multipart or URL-encoded body from getHttpHeader().
        HttpEntity httpEntity = getEntity(httpRequest);
        httpPost.setEntity(httpEntity);
        // Sets Content-type only for JSON; multipart and form entities carry their own content
        // type.
        addHeader(httpRequest.getHttpHeader(),httpPost);
        //添加自定义请求头
        if (!CollectionUtils.isEmpty(httpRequest.getHeaders())) {
            Iterator<Map.Entry<String, String>> iterator = httpRequest.getHeaders().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                httpPost.addHeader(next.getKey(), next.getValue());
            }
        }
        // When the request declares byte[] as its base response class the reply may be binary
        // rather than JSON, so it is read as an entity instead of a string.
        if (httpRequest.getResBaseClass() == byte[].class){
            return byteTran(httpRequest,httpPost);
        }
        String entity = syncExecute(httpClient, httpPost);
        log.info("微信调用返回：{}",entity);
        return JSON.parseObject(entity, httpRequest.getResponseClass());
    }

    /**
     * Tries the body as JSON first and returns that result when it parses to non-null; parse
     * errors are swallowed so a binary body falls through to being read as bytes and wrapped in a
     * WechatBaseByteResult.
     */
    private <T extends WechatBaseResult> T  byteTran(BaseHttpRequest<T> httpRequest,HttpPost httpPost){
        HttpEntity entity = syncExecuteEntity(httpClient, httpPost);
        try {
            T tryResult = JSON.parseObject(entity2String(entity), httpRequest.getResponseClass());
            if (tryResult != null){
                EntityUtils.consume(entity);
                return tryResult;
            }
        }catch (Exception ignored){
        }
        byte[] bytes = entity2Byte(entity);
        try {
            EntityUtils.consume(entity);
        } catch (IOException ignored) {
        }
        WechatBaseByteResult wechatBaseByteResult = new WechatBaseByteResult();
        wechatBaseByteResult.setResByte(bytes);
        // Unchecked cast: a caller whose T cannot hold a WechatBaseByteResult gets a
        // ClassCastException where it uses the result.
        return (T) wechatBaseByteResult;
    }

    /**
     * 获取entity
     * @param httpRequest
     * @param <T>
     * @return
     */
    private <T> HttpEntity getEntity(BaseHttpRequest<T> httpRequest){
        Map<String, Object> paramsMap = httpRequest.getParamsMap();
        // For JSON the whole params map becomes the UTF-8 body; the access token is not in it,
        // since syncPost puts it in the URL.
        if (httpRequest.getHttpHeader() == HttpHeader.APPLICATION_JSON){
            return new StringEntity(JSON.toJSONString(httpRequest.getParamsMap()),"utf-8");
        }
        List<NameValuePair> nameValues = assemblyNameValuePair(paramsMap);
        //需要传输的分段数据
        if (httpRequest.getHttpHeader() == HttpHeader.FORM_DATA){
            FileItem fileItem = httpRequest.getFileItem();
            if (fileItem != null){
                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.addBinaryBody(fileItem.getParamName(),fileItem.getFile(), ContentType.DEFAULT_BINARY,fileItem.getFileName());
                for (NameValuePair nameValuePair : nameValues) {
                    // Non-file params go as UTF-8 text parts next to the binary part.
                    multipartEntityBuilder.addTextBody(nameValuePair.getName(),nameValuePair.getValue(), ContentType.create("text/plain", Consts.UTF_8));
                }
                return multipartEntityBuilder.build();
            }
        }

        // 处理键值型的数据
        return new UrlEncodedFormEntity(nameValues, Consts.UTF_8);
    }

    /**
     * 组装键值对数据
     * @param requestParams
     * @return
     */
    private List<NameValuePair> assemblyNameValuePair(Map<String,Object> requestParams){
        if (requestParams == null){
            requestParams = new HashMap<>();
        }

        List<NameValuePair> nameValues = new ArrayList<>();
        Iterator<Map.Entry<String, Object>> iterator = requestParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            // Each value is turned into text by WechatCommonUtils.obj2String; pair order follows
            // the map's iteration order.
            nameValues.add(new BasicNameValuePair(next.getKey(), WechatCommonUtils.obj2String(next.getValue())));
        }
        return nameValues;
    }

    /**
     * 关闭并销毁客户端
     */
    @Override
    public void destroy(){
        // A failed close is logged and rethrown as HttpException, and the finally block closes the
        // client quietly on every path.
        try {
            if (httpClient != null){
                httpClient.close();
                log.debug("Client destroy success");
            }
        } catch (IOException e) {
            log.debug("Client destroy fail");
            throw new HttpException();
        }finally {
            IOSupport.closeQuietly(httpClient);
        }
    }

    /**
     * 添加请求头信息
     * @param header
     * @param httpPost
     */
    private void addHeader(HttpHeader header,HttpPost httpPost){
        if (HttpHeader.APPLICATION_JSON == header){
            httpPost.addHeader("Content-type","application/json");
        }
    }
}
