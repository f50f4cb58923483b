// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// a chat user as the kit shows it.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
    }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }
}
