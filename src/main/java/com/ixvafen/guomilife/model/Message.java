/*
 * Public fields for one message: id, name, content and publish time.
 */
package com.ixvafen.guomilife.model;

public class Message {
	public int Id;
	public String Name;
	public String Content;
	public String PublishTime;
}
