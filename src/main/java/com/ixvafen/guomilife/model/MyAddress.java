/*
 * Holds one address with its ids, contact details, an IsDefault flag and coordinates kept as
 * strings. It is Serializable without a serialVersionUID, and toString lists all ten fields.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class MyAddress implements Serializable {

    public int Id;

    public String AddressDetail;

    public int AreaId;

    public boolean IsDefault;

    public String Lat;

    public String Lng;

    public int ShopId;

    public String Phone;

    public String PostCode;

    public String Name;
    @Override
    public String toString() {
        return "MyAddress [Id=" + Id + ", AddressDetail=" + AddressDetail
                + ", AreaId=" + AreaId + ", IsDefault=" + IsDefault + ", Lat="
                + Lat + ", Lng=" + Lng + ", ShopId=" + ShopId + ", Phone="
                + Phone + ", PostCode=" + PostCode + ", Name=" + Name + "]";
    }



}
