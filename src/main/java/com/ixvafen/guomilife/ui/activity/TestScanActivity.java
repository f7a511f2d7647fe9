package com.ixvafen.guomilife.ui.activity;

/**
 * 首页扫一扫：与"我的"页的扫描相同，以 RESULT_OK 返回 Bundle "result"（店铺id）
 */
public class TestScanActivity extends MipcaActivityCapture {
}
