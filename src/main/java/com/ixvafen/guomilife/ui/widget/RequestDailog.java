package com.ixvafen.guomilife.ui.widget;

/**
 * 同 utils.RequestDailog（静态 showDialog/closeDialog 继承而来），两处导入指向同一个等待框。
 */
public class RequestDailog extends com.ixvafen.guomilife.utils.RequestDailog {
}
