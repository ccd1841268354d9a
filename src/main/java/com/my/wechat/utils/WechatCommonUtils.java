/*
 * Small fastjson helpers for turning request beans into maps and parameter values into strings.
 */
package com.my.wechat.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class WechatCommonUtils {

    /**
     * @category 实体转map，按 @JSONField 的名称，空值不输出
     **/
    public static Map<String, Object> beanToMap(Object obj) {
        return JSON.parseObject(JSON.toJSONString(obj));
    }

    /**
     * @category 参数值转字符串
     **/
    public static String obj2String(Object obj) {
        // Strings pass through unquoted; anything else becomes its JSON text.
        return obj instanceof String ? (String) obj : JSON.toJSONString(obj);
    }
}
