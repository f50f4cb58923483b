// Stand-in for JIGUANG JShare (not served; social share/login service): the QQ platform's name.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
