/*
 * Holds a set of account summary values, all as strings: a name, income and commission totals, a
 * member count, and subordinate counts in total, first-level and second-level form. Every field is
 * private with a plain getter and setter and no default, so an unset value stays null, and callers
 * needing numbers must parse the text and handle null. It implements Serializable without a
 * declared serialVersionUID, so the JVM derives one from the class shape, and adding or removing a
 * field changes it.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class Index implements Serializable{
	private String Name;
	private String AllInCome;
	private String AllCommission;
	private String TodayInCome;
	private String MyVipCount;
	private String SubordinateNum;
	/**
	 * The total, second and first commission values are separate strings, and no sum is computed
	 * or checked here.
	 */
	private String TotalCommission;
	private String SecondCommission;
	private String FirstCommission;
	/**
	 * First-level and second-level counts sit beside SubordinateNum, and nothing here ties them
	 * together.
	 */
	private String SubordinateFirstNum;
	private String SubordinateSecondNum;
	public String getSubordinateFirstNum() {
		return SubordinateFirstNum;
	}
	public void setSubordinateFirstNum(String subordinateFirstNum) {
		SubordinateFirstNum = subordinateFirstNum;
	}
	public String getSubordinateSecondNum() {
		return SubordinateSecondNum;
	}
	public void setSubordinateSecondNum(String subordinateSecondNum) {
		SubordinateSecondNum = subordinateSecondNum;
	}
	public String getFirstCommission() {
		return FirstCommission;
	}
	public void setFirstCommission(String firstCommission) {
		FirstCommission = firstCommission;
	}
	public String getSecondCommission() {
		return SecondCommission;
	}
	public void setSecondCommission(String secondCommission) {
		SecondCommission = secondCommission;
	}
	public String getTotalCommission() {
		return TotalCommission;
	}
	public void setTotalCommission(String totalCommission) {
		TotalCommission = totalCommission;
	}
	public String getSubordinateNum() {
		return SubordinateNum;
	}
	public void setSubordinateNum(String subordinateNum) {
		SubordinateNum = subordinateNum;
	}
	public String getAllCommission() {
		return AllCommission;
	}
	public void setAllCommission(String allCommission) {
		AllCommission = allCommission;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAllInCome() {
		return AllInCome;
	}
	public void setAllInCome(String allInCome) {
		AllInCome = allInCome;
	}
	public String getTodayInCome() {
		return TodayInCome;
	}
	public void setTodayInCome(String todayInCome) {
		TodayInCome = todayInCome;
	}
	public String getMyVipCount() {
		return MyVipCount;
	}
	public void setMyVipCount(String myVipCount) {
		MyVipCount = myVipCount;
	}
	
	
}
