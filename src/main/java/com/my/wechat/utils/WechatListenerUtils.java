/*
 * Turns an encrypted callback XML body into a PubBaseCond in three steps: parse the outer XML,
 * decrypt its Encrypt field with WXBizMsgCrypt built from token, aesKey and appId, then parse the
 * decrypted XML. It logs and returns null when the outer XML does not parse, when Encrypt is
 * missing, or when the decrypted XML does not parse.
 */
package com.my.wechat.utils;

import com.my.wechat.model.dto.sub.PubBaseCond;
import com.my.wechat.model.dto.sub.RequestEventCond;
import com.my.wechat.utils.sub.WXBizMsgCrypt;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WechatListenerUtils {

    private static final Logger log = LogManager.getLogger(WechatListenerUtils.class);


    public static PubBaseCond getBaseCond(String xml,String token, String aesKey, String appId){
        RequestEventCond cond = JacksonUtil.xmlString2Bean(xml,RequestEventCond.class);
        if (cond == null){
            log.error("消息为空！");
            return null;
        }
        if (cond.getEncrypt() == null ){
            log.error("加密消息体为空！");
            return null;
        }

        String xmlMsg = new WXBizMsgCrypt(token, aesKey, appId).decrypt(cond.getEncrypt());
        log.info("解密后消息内容：{}",xmlMsg);
        PubBaseCond pubBaseCond = JacksonUtil.xmlString2Bean(xmlMsg,PubBaseCond.class);
        // A decrypted message without a MsgType is rejected like an unparsable one, so a non-null
        // result always has a non-empty MsgType.
        if (pubBaseCond == null ||StringUtils.isEmpty(pubBaseCond.getMsgType())){
            log.error("加密消息体解密后为空！");
            return null;
        }
        return pubBaseCond;
    }



}
