/*
 * Stand-in for JShare's QQ platform: only its name, passed to JShareInterface.share.
 */
package cn.jiguang.share.qqmodel;

public class QQ {

    public static final String Name = "QQ";
}
