/*
 * Decrypts messages that WeChat pushes in safe mode and checks that they were meant for the
 * configured appId. The key is decoded once in the constructor and reused on every call. decrypt
 * strips the padding, reads the length prefix and splits the rest into the message and the
 * trailing appId.
 */
package com.my.wechat.utils.sub;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 微信消息加解密（安全模式）：AES-256-CBC，密钥为 EncodingAESKey+"=" 的Base64解码，IV取密钥前16字节；
 * 明文 = 16字节随机串 + 4字节网络字节序的消息长度 + 消息 + appId，按32字节块 PKCS#7 补位
 */
public class WXBizMsgCrypt {

    /** -- 补位的块大小 **/
    private static final int BLOCK_SIZE = 32;

    private final byte[] aesKey;
    private final String appId;

    /**
     * token 用于签名校验，解密不需要它
     */
    public WXBizMsgCrypt(String token, String encodingAesKey, String appId) {
        // A 43-character EncodingAESKey plus "=" is 44 Base64 characters, which decode to the 32
        // bytes that AES-256 needs.
        this.aesKey = Base64.getDecoder().decode(encodingAesKey + "=");
        this.appId = appId;
    }

    /**
     * @category 解密消息，失败或appId不符时抛出异常
     * @param text 密文（Base64）
     **/
    public String decrypt(String text) {
        byte[] original;
        try {
            // NoPadding because the 32-byte-block padding is removed by hand below; the cipher's
            // 16-byte PKCS5 scheme would reject pad values above 16.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(aesKey, 0, 16)));
            // The MIME decoder accepts line breaks in the ciphertext. Malformed Base64 throws
            // IllegalArgumentException, which is caught below.
            original = cipher.doFinal(Base64.getMimeDecoder().decode(text));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("消息解密失败", e);
        }
        // 去除补位字符
        int pad = original[original.length - 1] & 0xFF;
        // The pad must be 1 to 32 and must leave at least 20 bytes for the 16-byte random prefix
        // and the 4-byte length.
        if (pad < 1 || pad > BLOCK_SIZE || pad > original.length - 20) {
            throw new IllegalStateException("消息补位错误");
        }
        byte[] content = Arrays.copyOfRange(original, 0, original.length - pad);
        // Bytes 16 to 19 are a big-endian length, so 00 00 01 2C means a 300-byte message.
        int xmlLength = ByteBuffer.wrap(content, 16, 4).getInt();
        if (xmlLength < 0 || xmlLength > content.length - 20) {
            throw new IllegalStateException("消息长度错误");
        }
        String xmlContent = new String(content, 20, xmlLength, StandardCharsets.UTF_8);
        // Whatever follows the message is taken as the sender's appId, so the length check above
        // keeps this slice from going negative.
        String fromAppId = new String(content, 20 + xmlLength, content.length - 20 - xmlLength, StandardCharsets.UTF_8);
        if (!fromAppId.equals(appId)) {
            throw new IllegalStateException("appId校验失败");
        }
        return xmlContent;
    }
}
