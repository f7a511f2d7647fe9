package com.ixvafen.guomilife.ui.activity;

/**
 * 线上店铺首页（包邮商家、商品详情的"进店"进入）：读 extra "id"，页面与 OtherShopIndexTwoActivity 相同
 */
public class OtherShopIndexActivity extends OtherShopIndexTwoActivity {
}
