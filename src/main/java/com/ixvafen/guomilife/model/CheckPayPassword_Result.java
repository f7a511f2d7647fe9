package com.ixvafen.guomilife.model;

public class CheckPayPassword_Result {
	/**
	 * true means the password matched, false means it did not.
	 */
	public boolean Result;// 验证密码的结果 true就是正确 false是错误

}
