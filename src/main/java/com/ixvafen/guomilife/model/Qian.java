/*
 * One record: a float amount, a type string and a time string.
 */
package com.ixvafen.guomilife.model;

public class Qian {
 
    public float Amount;
    
    public String Type;
    
    public String OperateTime;
}
