// Stand-in for JIGUANG JShare (not served; social share/login service): the WechatMoments platform's name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
