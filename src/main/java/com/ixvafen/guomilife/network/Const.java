/*
 * Three public static ints shared by the whole process; they start at 0, and every reader sees the
 * latest write.
 */
package com.ixvafen.guomilife.network;

/**
 * 服务器时间与本机时间的差（GetDateTime 得到，各字段分别相减，可为负），倒计时用。
 */
public class Const {
    public static int hour;
    public static int min;
    public static int second;
}
