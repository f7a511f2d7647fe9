/*
 * Wraps a record count and three independent result slots: one review entry, one User and a list
 * of DianPuNew. Each slot has its own getter and setter, and nothing links them.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class ShopDetail {
    /**
     * Set separately. No code here ties it to the size of result2.
     */
    private int recordCount;
    private ShopDetailPingJiaEntity result;
    public int getRecordCount() {
        return recordCount;
    }
    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
    private User result1;
    
    private ArrayList<DianPuNew> result2;
    
    
    public ArrayList<DianPuNew> getResult2() {
		return result2;
	}
	public void setResult2(ArrayList<DianPuNew> result2) {
		this.result2 = result2;
	}
	public User getResult1() {
		return result1;
	}
	public void setResult1(User result1) {
		this.result1 = result1;
	}
	public ShopDetailPingJiaEntity getResult() {
        return result;
    }
    public void setResult(ShopDetailPingJiaEntity result) {
        this.result = result;
    }
}
