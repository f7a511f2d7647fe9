package com.ixvafen.guomilife.ui.activity;

/**
 * 店铺详情（新版，扫码进店等入口）：读 extra "shopid"(int)，页面与 ShopDetailFoodActivity 相同
 */
public class ShopDetailNewActivity extends ShopDetailFoodActivity {
}
