/*
 * Serializable holder wrapping a single list of DingDan_DianPu objects.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.List;

public class Bean_dingDan_DianPus implements Serializable{

	public List<DingDan_DianPu> dingDan_DianPus;
}
