/*
 * Adds nothing to ShangJia_FuJin1_Adapter: the rows and the selected-row background are the same,
 * only the class name differs.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;

import com.ixvafen.guomilife.model.AreaShi;

import java.util.List;

/**
 * 附近筛选第一列（区县）的另一名字，同 ShangJia_FuJin1_Adapter
 */
public class ShangJia_FuJin1_Adapter_ extends ShangJia_FuJin1_Adapter {

    public ShangJia_FuJin1_Adapter_(Context context, List<AreaShi> list) {
        super(context, list);
    }
}
