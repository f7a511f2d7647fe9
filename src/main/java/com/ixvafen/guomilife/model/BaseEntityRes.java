/*
 * Generic wrapper: status code, payload of type T, error text and two record-count fields
 * differing only in case.
 */
package com.ixvafen.guomilife.model;

public class BaseEntityRes<T> {
	public int code;
	public T data;
	public String error;
	public int recordcount;
	public int recordCount;
}
