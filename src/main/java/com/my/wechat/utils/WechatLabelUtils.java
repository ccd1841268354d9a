/*
 * Builds an HTML anchor showing doc, linking a menu message with sendName as content and menu id
 * 1.
 */
package com.my.wechat.utils;

public final class WechatLabelUtils {


    public static String get(String sendName,String doc){
        return "<a href=\"weixin://bizmsgmenu?msgmenucontent="+sendName+"&msgmenuid=1\">"+doc+"</a>";
    }

}
