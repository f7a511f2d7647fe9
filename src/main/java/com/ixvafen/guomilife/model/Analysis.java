/*
 * Holds seven private string values behind getters and setters; every field, including the point
 * counts, is text, so any numeric use needs parsing first.
 */
package com.ixvafen.guomilife.model;

public class Analysis {
	
	private String ReportTime;
	private String FinishTime;
	private String Time;
	private String AllPoint;
	private String UsePoint;
	private String RemainPoint;
	private String ShopAll;
	public String getReportTime() {
		return ReportTime;
	}
	public void setReportTime(String reportTime) {
		ReportTime = reportTime;
	}
	public String getFinishTime() {
		return FinishTime;
	}
	public void setFinishTime(String finishTime) {
		FinishTime = finishTime;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getAllPoint() {
		return AllPoint;
	}
	public void setAllPoint(String allPoint) {
		AllPoint = allPoint;
	}
	/**
	 * The UsePoint field is reached through getUsePointv and setUsePointv; the accessor names end
	 * in v while the field name does not.
	 */
	public String getUsePointv() {
		return UsePoint;
	}
	public void setUsePointv(String usePointv) {
		UsePoint = usePointv;
	}
	public String getRemainPoint() {
		return RemainPoint;
	}
	public void setRemainPoint(String remainPoint) {
		RemainPoint = remainPoint;
	}
	public String getShopAll() {
		return ShopAll;
	}
	public void setShopAll(String shopAll) {
		ShopAll = shopAll;
	}
	
}
