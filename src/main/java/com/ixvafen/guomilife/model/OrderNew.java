/*
 * Carries order data: address and bill lists, plus a service fee rate and a delivery fee kept as
 * strings. Every field is private, starts null and has a plain getter and setter, and the list
 * getters return the stored lists themselves.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderNew implements Serializable{

	private ArrayList<AddressNew> AddressList ;

	private ArrayList<OrderDetailNew> BillList;

    /**
	 * 服务费
	 */
	private String ServiceFeeRate;

    /**
	 * 配送费
	 */
	private String TransportationFee;

	public ArrayList<AddressNew> getAddressList() {
		return AddressList;
	}

	public void setAddressList(ArrayList<AddressNew> addressList) {
		AddressList = addressList;
	}

	public ArrayList<OrderDetailNew> getBillList() {
		return BillList;
	}

	public void setBillList(ArrayList<OrderDetailNew> billList) {
		BillList = billList;
	}

	/**
	 * The rate comes back as text, so a caller must parse it before any calculation.
	 */
	public String getServiceFeeRate() {
		return ServiceFeeRate;
	}

	public void setServiceFeeRate(String serviceFeeRate) {
		ServiceFeeRate = serviceFeeRate;
	}

	public String getTransportationFee() {
		return TransportationFee;
	}

	public void setTransportationFee(String transportationFee) {
		TransportationFee = transportationFee;
	}

}
