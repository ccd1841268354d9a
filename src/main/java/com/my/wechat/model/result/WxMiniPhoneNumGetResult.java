/*
 * Reply to the phone-number request: the base result fields plus the phone details held by
 * WxMiniPhoneInfoDto.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.model.dto.WxMiniPhoneInfoDto;

public class WxMiniPhoneNumGetResult extends WechatBaseResult {

    /**
     * Read from the phone_info key of the JSON reply; it stays null when the reply has no such
     * key.
     */
    @JSONField(name = "phone_info")
    private WxMiniPhoneInfoDto phoneInfo;

    /** -------------------------------- getter -------------------------------- **/

    public WxMiniPhoneInfoDto getPhoneInfo() {
        return phoneInfo;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setPhoneInfo(WxMiniPhoneInfoDto phoneInfo) {
        this.phoneInfo = phoneInfo;
    }
}
