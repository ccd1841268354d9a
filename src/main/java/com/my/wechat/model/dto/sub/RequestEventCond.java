/*
 * Holds the Base64 ciphertext taken from the Encrypt element of a pushed message, before that
 * ciphertext is decrypted.
 */
package com.my.wechat.model.dto.sub;

/**
 * 微信推送的加密消息 <xml><Encrypt>…</Encrypt></xml>
 */
public class RequestEventCond {

    /** -- 加密的消息体 **/
    private String encrypt;

    /** -------------------------------- getter -------------------------------- **/

    public String getEncrypt() {
        return encrypt;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
