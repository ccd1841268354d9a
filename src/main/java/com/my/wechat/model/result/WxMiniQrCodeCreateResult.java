/*
 * A result type with only the base result fields and nothing of its own.
 */
package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

public class WxMiniQrCodeCreateResult extends WechatBaseResult{
}
