/*
 * Holds the phone_info part of a mini-program phone number response, bound by fastjson to JSON
 * names that match the field names. For a reply with phoneNumber "+86 138", purePhoneNumber is
 * "138" and countryCode is "86". The full number and its two parts arrive side by side, and none
 * of them is derived here.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 小程序用户手机号信息 phone_info
 */
public class WxMiniPhoneInfoDto {

    /** -- 用户绑定的手机号（国外手机号会有区号） **/
    @JSONField(name = "phoneNumber")
    private String phoneNumber;
    /** -- 没有区号的手机号 **/
    @JSONField(name = "purePhoneNumber")
    private String purePhoneNumber;
    /** -- 区号 **/
    @JSONField(name = "countryCode")
    private String countryCode;

    /** -------------------------------- getter -------------------------------- **/

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPurePhoneNumber() {
        return purePhoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPurePhoneNumber(String purePhoneNumber) {
        this.purePhoneNumber = purePhoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
