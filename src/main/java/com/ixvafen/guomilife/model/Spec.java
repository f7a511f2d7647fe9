package com.ixvafen.guomilife.model;

import java.io.Serializable;

/**
 * 商品规格（SelectProductByIdBean.ProductPriceList）。
 */
public class Spec implements Serializable {
}
