/*
 * Reuses ShouYe_FenLei_QuanBuAdapter unchanged for the subcategory column, so each row shows a
 * ChildrenCategory Name with no selection highlight.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;

import com.ixvafen.guomilife.model.ChildrenCategory;

import java.util.List;

/**
 * 分类筛选的第二列：所选大分类下的子分类（与 ShouYe_FenLei_QuanBuAdapter 同样的行）
 */
public class ShangJia_QuanBuFenLei2_Adapter extends ShouYe_FenLei_QuanBuAdapter {

    public ShangJia_QuanBuFenLei2_Adapter(Context context, List<ChildrenCategory> list) {
        super(context, list);
    }
}
