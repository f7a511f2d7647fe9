/*
 * Serializable payload of address and bill lists, an id, a service fee rate and freight.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateOrder implements Serializable {
	public ArrayList<Address> AddressList;
	public ArrayList<BillList> BillList;
	public int Id;
	public float ServiceFeeRate;
	public float TransportationFee; // 商品运费

}
