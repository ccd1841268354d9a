package com.my.wechat.utils.sub;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

public class WXBizMsgCryptTest {

    private static final String AES_KEY = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFG";

    /** 按微信安全模式加密，测试用 */
    public static String encrypt(String xml, String aesKey, String appId) throws Exception {
        byte[] key = Base64.getDecoder().decode(aesKey + "=");
        byte[] xmlBytes = xml.getBytes(StandardCharsets.UTF_8);
        byte[] appIdBytes = appId.getBytes(StandardCharsets.UTF_8);
        int length = 20 + xmlBytes.length + appIdBytes.length;
        int pad = 32 - length % 32;
        ByteBuffer plain = ByteBuffer.allocate(length + pad);
        plain.put(new byte[16]).putInt(xmlBytes.length).put(xmlBytes).put(appIdBytes);
        while (plain.hasRemaining()) {
            plain.put((byte) pad);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.array()));
    }

    @Test
    void messageForAnotherAppIdIsRejected() throws Exception {
        String encrypted = encrypt("<xml><MsgType>event</MsgType></xml>", AES_KEY, "wxOtherApp");
        WXBizMsgCrypt crypt = new WXBizMsgCrypt("token", AES_KEY, "wx1234567890abcdef");
        assertThrows(IllegalStateException.class, () -> crypt.decrypt(encrypted));
    }
}
