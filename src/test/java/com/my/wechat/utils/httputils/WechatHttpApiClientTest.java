package com.my.wechat.utils.httputils;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.my.wechat.model.WechatBaseByteResult;
import com.my.wechat.model.cond.WxMiniPhoneNumGetCond;
import com.my.wechat.model.cond.WxMiniQrCodeCreateCond;
import com.my.wechat.model.cond.WxPbH5UserInfoGetCond;
import com.my.wechat.model.cond.WxSnsAuthCond;
import com.my.wechat.model.cond.WxTempMediaAddCond;
import com.my.wechat.model.result.WxMiniPhoneNumGetResult;
import com.my.wechat.model.result.WxPbH5UserInfoGetResult;
import com.my.wechat.model.result.WxSnsAuthResult;
import com.my.wechat.model.result.WxTempMediaAddResult;
import com.my.wechat.utils.httputils.base.HttpClientConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 本地 HTTP 服务充当微信接口，检查发出的请求与解析后的响应
 */
class WechatHttpApiClientTest {

    private HttpServer server;
    private WechatHttpApiClient client;
    private byte[] reply;
    private String method, path, query, contentType, body;

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        client = new WechatHttpApiClient("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterEach
    void stop() {
        client.destroy();
        server.stop(0);
    }

    private Map<String, String> queryParams() {
        Map<String, String> params = new HashMap<>();
        for (NameValuePair pair : URLEncodedUtils.parse(query, StandardCharsets.UTF_8)) {
            params.put(pair.getName(), pair.getValue());
        }
        return params;
    }

    @Test
    void snsAuthSendsCodeAndParsesToken() {
        reply = "{\"access_token\":\"AT\",\"expires_in\":7200,\"openid\":\"o1\",\"scope\":\"snsapi_userinfo\"}".getBytes();
        WxSnsAuthCond cond = new WxSnsAuthCond();
        cond.setAppId("wx1");
        cond.setSecret("s1");
        cond.setCode("c1");
        WxSnsAuthResult result = client.syncInvoke(cond);
        assertThat(method).isEqualTo("GET");
        assertThat(path).isEqualTo("/sns/oauth2/access_token");
        assertThat(queryParams()).isEqualTo(Map.of("appid", "wx1", "secret", "s1", "code", "c1", "grant_type", "authorization_code"));
        assertThat(result.getAccessToken()).isEqualTo("AT");
        assertThat(result.getOpenId()).isEqualTo("o1");
        assertThat(result.getExpiresIn()).isEqualTo(7200);
    }

    @Test
    void userInfoSendsOpenIdAndTokenWithoutNulls() {
        reply = "{\"openid\":\"o1\",\"nickname\":\"张三\",\"privilege\":[\"p\"]}".getBytes(StandardCharsets.UTF_8);
        WxPbH5UserInfoGetCond cond = new WxPbH5UserInfoGetCond("T1");
        cond.setOpenId("o1");
        cond.setLang(null);
        WxPbH5UserInfoGetResult result = client.syncInvoke(cond);
        assertThat(method).isEqualTo("GET");
        assertThat(path).isEqualTo("/sns/userinfo");
        assertThat(queryParams()).isEqualTo(Map.of("openid", "o1", "access_token", "T1"));
        assertThat(result.getNickname()).isEqualTo("张三");
        assertThat(result.getPrivilege()).containsExactly("p");
    }

    @Test
    void phoneNumberPostsJsonCode() {
        reply = "{\"errcode\":0,\"phone_info\":{\"phoneNumber\":\"+86 138\",\"purePhoneNumber\":\"138\",\"countryCode\":\"86\"}}".getBytes();
        WxMiniPhoneNumGetCond cond = new WxMiniPhoneNumGetCond("T1");
        cond.setCode("c1");
        WxMiniPhoneNumGetResult result = client.syncInvoke(cond);
        assertThat(method).isEqualTo("POST");
        assertThat(path).isEqualTo("/wxa/business/getuserphonenumber");
        assertThat(query).isEqualTo("access_token=T1");
        assertThat(contentType).isEqualTo("application/json");
        assertThat(JSON.parseObject(body)).isEqualTo(Map.of("code", "c1"));
        assertThat(result.getErrCode()).isZero();
        assertThat(result.getPhoneInfo().getPurePhoneNumber()).isEqualTo("138");
    }

    @Test
    void qrCodeGivesImageBytesOrTypedError() {
        WxMiniQrCodeCreateCond cond = new WxMiniQrCodeCreateCond("T1");
        cond.setPath("pages/index");
        cond.setWidth("430");
        reply = new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        WechatBaseByteResult image = client.syncInvoke(cond);
        assertThat(path).isEqualTo("/cgi-bin/wxaapp/createwxaqrcode");
        assertThat(JSON.parseObject(body)).isEqualTo(Map.of("path", "pages/index", "width", "430"));
        assertThat(image.getResByte()).isEqualTo(reply);

        reply = "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}".getBytes();
        WechatBaseByteResult error = client.syncInvoke(cond);
        assertThat(error.getErrCode()).isEqualTo(40001);
        assertThat(error.getErrMsg()).isEqualTo("invalid credential");
        assertThat(error.getResByte()).isNull();
    }

    @Test
    void mediaUploadSendsFileAsMultipartPart() throws Exception {
        reply = "{\"type\":\"image\",\"media_id\":\"M1\",\"created_at\":\"1700000000\"}".getBytes();
        WxTempMediaAddCond cond = new WxTempMediaAddCond("T1");
        cond.setType("image");
        cond.setFileItem(new FileItem("a.png", new byte[]{1, 2, 3}));
        WxTempMediaAddResult result = client.asyncInvoke(cond).get();
        assertThat(path).isEqualTo("/cgi-bin/media/upload");
        assertThat(query).isEqualTo("access_token=T1");
        assertThat(contentType).startsWith("multipart/form-data");
        assertThat(body).contains("name=\"media\"; filename=\"a.png\"", "\u0001\u0002\u0003", "name=\"type\"", "image");
        assertThat(body.split("Content-Disposition")).hasSize(3);
        assertThat(result.getMediaId()).isEqualTo("M1");
    }

    @Test
    void multipartTextPartsGoOutAsUtf8() {
        reply = "{\"media_id\":\"M1\"}".getBytes();
        WxTempMediaAddCond cond = new WxTempMediaAddCond("T1");
        cond.setType("图片");
        cond.setFileItem(new FileItem("a.png", new byte[]{1}));
        client.syncInvoke(cond);
        assertThat(body).contains(new String("图片".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
    }

    @Test
    void configOnlyClientCallsConfigBaseUrl() {
        reply = "{\"errcode\":0}".getBytes();
        HttpClientConfig config = HttpClientConfig.getDefault();
        config.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        WechatHttpApiClient configured = new WechatHttpApiClient(config);
        assertThat(configured.syncInvoke(new WxMiniPhoneNumGetCond("T1")).getErrCode()).isZero();
        assertThat(path).isEqualTo("/wxa/business/getuserphonenumber");
        configured.destroy();
    }

    @Test
    void unreachableServerGivesFailResult() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        WechatHttpApiClient offline = new WechatHttpApiClient("http://127.0.0.1:" + port);
        WxMiniPhoneNumGetResult result = offline.syncInvoke(new WxMiniPhoneNumGetCond("T1"));
        assertThat(result.getErrCode()).isNotZero();
        assertThat(result.getPhoneInfo()).isNull();
        offline.destroy();
    }
}
