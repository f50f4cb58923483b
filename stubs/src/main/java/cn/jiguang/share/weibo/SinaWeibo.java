// Stand-in for JIGUANG JShare (not served; social share/login service): the SinaWeibo platform's name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
