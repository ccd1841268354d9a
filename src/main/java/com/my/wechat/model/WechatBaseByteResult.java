/*
 * A result that carries a raw byte array response on top of the base result fields.
 */
package com.my.wechat.model;

public class WechatBaseByteResult extends WechatBaseResult {

    /** -- 响应字节数组 -- **/
    private byte[] resByte;

    public byte[] getResByte() {
        return resByte;
    }

    public void setResByte(byte[] resByte) {
        this.resByte = resByte;
    }
}
