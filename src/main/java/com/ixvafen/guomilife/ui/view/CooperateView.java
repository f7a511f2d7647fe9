package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.BaseView;

//商务合作页面
public interface CooperateView extends BaseView {

}
