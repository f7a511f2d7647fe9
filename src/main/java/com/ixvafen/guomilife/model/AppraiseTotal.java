/*
 * Two public int counters, Total and Good, both zero until assigned.
 */
package com.ixvafen.guomilife.model;

public class AppraiseTotal {
	public int Total;
	public int Good;
}
