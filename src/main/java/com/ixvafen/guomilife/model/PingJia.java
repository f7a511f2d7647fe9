/*
 * Holds one review record with time strings, user and product names, int scores and counts, and a
 * list of picture entries. Only PictureList is private; it is reached through a getter and setter
 * and stays null until set.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class PingJia {
    public String OperateTime;
    public String UserName;
    public String PayTime;
    public int Type;
    public String Content;
    public int ProductScore;
    public int ProductNum;
    public int Id;
    public String SignTime;
    public int BillId;
    public String ProductName;
    public String PhotoPath;
    private ArrayList<ShopDetailPingJiaItemEntity> PictureList;

    public ArrayList<ShopDetailPingJiaItemEntity> getPictureList() {
        return PictureList;
    }

    public void setPictureList(ArrayList<ShopDetailPingJiaItemEntity> pictureList) {
        PictureList = pictureList;
    }
}
