/*
 * Holds one commission, withdrawal or bank-card check record as strings with getters only; fields
 * that the source lacks stay null, and amounts need parsing before arithmetic.
 */
package com.ixvafen.guomilife.model;

/**
 * 推广佣金的记录：佣金明细、提现记录，以及是否已绑定银行卡（IsBindBankCard）的查询结果。
 */
public class Order {
	private String Name; // 名称或说明
	private String OperateTime; // 佣金时间
	private String Amount; // 金额（元）
	private String State; // 提现状态
	private String WithDrawTime; // 提现时间
	private String IsBindBankCard; // "0" 未绑定银行卡
	private String CardNo; // 已绑定的卡号

	public String getName() {
		return Name;
	}

	public String getOperateTime() {
		return OperateTime;
	}

	public String getAmount() {
		return Amount;
	}

	public String getState() {
		return State;
	}

	public String getWithDrawTime() {
		return WithDrawTime;
	}

	/**
	 * A string, not a boolean: compare it as text, for example "0".equals(value).
	 */
	public String getIsBindBankCard() {
		return IsBindBankCard;
	}

	public String getCardNo() {
		return CardNo;
	}
}
