package com.ixvafen.guomilife.ui.activity;

/**
 * 商家相册大图翻页（相册各分类页进入）：extra "pics" 为该分类全部图片的 JSON（每项 Path），"pos" 为点中的一张；
 * 与 PicsActivity2 同一页面
 */
public class PicsActivity extends PicsActivity2 {
}
