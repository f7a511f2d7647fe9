/*
 * One entry with an int id and a name; no methods.
 */
package com.ixvafen.guomilife.model;

public class PriceList {
    public int Id;
    public String Name;
}
