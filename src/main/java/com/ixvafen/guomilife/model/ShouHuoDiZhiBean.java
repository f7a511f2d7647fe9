package com.ixvafen.guomilife.model;

/**
 * 收货地址（地址页只声明，数据用 MyAddress）。
 */
public class ShouHuoDiZhiBean {
}
