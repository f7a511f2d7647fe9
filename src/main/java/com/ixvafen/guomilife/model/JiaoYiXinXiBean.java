package com.ixvafen.guomilife.model;

/**
 * 交易信息（交易消息页只声明，数据用 Message）。
 */
public class JiaoYiXinXiBean {
}
