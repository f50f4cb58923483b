// Stand-in for JIGUANG JShare (not served; social share/login service): the Wechat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
