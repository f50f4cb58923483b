package com.dorreno.yuemian.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat user cached locally: chat id (hxId, the primary key), nickname, avatar and city, so chat and
 * conversation screens can show a peer without asking the server again.
 */
@Entity
public class EMMUser {

    @Id
    private String hxId;
    private String nickName;
    private String avatar;
    private String city;

    @Generated
    public EMMUser(String hxId, String nickName, String avatar, String city) {
        this.hxId = hxId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.city = city;
    }

    @Generated
    public EMMUser() {
    }

    public String getHxId() {
        return this.hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
