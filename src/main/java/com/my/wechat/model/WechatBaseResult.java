/*
 * Base class for WeChat API responses. It holds the errcode and errmsg fields that every result
 * subclass inherits, and fastjson maps them by their JSON names.
 */
package com.my.wechat.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信接口响应基类，微信出错时返回 {"errcode":…,"errmsg":"…"}
 */
public class WechatBaseResult {

    /** -- 错误码，0或为空表示成功 **/
    @JSONField(name = "errcode")
    private Integer errCode;
    /** -- 错误信息 **/
    @JSONField(name = "errmsg")
    private String errMsg;

    /**
     * @category 构造调用失败的响应
     **/
    public static <T extends WechatBaseResult> T fail(Class<T> tClass) {
        try {
            // Needs a no-arg constructor the caller can reach. A missing or inaccessible one, or
            // an abstract class, ends up in the catch below as an IllegalStateException.
            T t = tClass.getDeclaredConstructor().newInstance();
            // -1 marks the failure, so callers that treat 0 or null as success see this result as
            // failed.
            t.setErrCode(-1);
            t.setErrMsg("微信接口调用失败");
            return t;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("响应类无法实例化：" + tClass, e);
        }
    }

    /** -------------------------------- getter -------------------------------- **/

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
