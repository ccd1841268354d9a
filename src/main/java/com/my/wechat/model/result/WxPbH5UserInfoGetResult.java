/*
 * Result of fetching a user's profile through web authorization, parsed by fastjson from the JSON
 * reply using the names in each @JSONField. errcode and errmsg come from the base class, so an
 * error reply leaves all profile fields null. A success reply leaves null any field it omits.
 * Getters and setters only store and return values, with no checks or defaults.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

import java.util.List;

/**
 * 网页授权拉取用户信息的响应
 */
public class WxPbH5UserInfoGetResult extends WechatBaseResult {

    /** -- 用户的唯一标识 **/
    @JSONField(name = "openid")
    private String openId;
    /** -- 用户昵称 **/
    @JSONField(name = "nickname")
    private String nickname;
    /** -- 用户的性别，值为1时是男性，值为2时是女性，值为0时是未知 **/
    @JSONField(name = "sex")
    private Integer sex;
    /** -- 用户个人资料填写的省份 **/
    @JSONField(name = "province")
    private String province;
    /** -- 普通用户个人资料填写的城市 **/
    @JSONField(name = "city")
    private String city;
    /** -- 国家，如中国为CN **/
    @JSONField(name = "country")
    private String country;
    /** -- 用户头像 **/
    @JSONField(name = "headimgurl")
    private String headImgUrl;
    /** -- 用户特权信息 **/
    @JSONField(name = "privilege")
    private List<String> privilege;
    /** -- 用户统一标识 **/
    @JSONField(name = "unionid")
    private String unionId;

    /** -------------------------------- getter -------------------------------- **/

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getSex() {
        // Boxed so that an absent sex field stays null rather than reading as 0, which already
        // means unknown.
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<String> getPrivilege() {
        // Returns the list held in the field itself, so a caller that changes it changes this
        // result too.
        return privilege;
    }

    public String getUnionId() {
        // Null whenever the reply carries no unionid field.
        return unionId;
    }

    /** -------------------------------- setter -------------------------------- **/

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
