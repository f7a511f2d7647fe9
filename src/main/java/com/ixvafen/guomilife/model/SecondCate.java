/*
 * Holds one category with a parent id, images, a flag string and a list of products. isShow starts
 * false and List starts null, and the class is Serializable without a serialVersionUID.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SecondCate implements Serializable {

    public int Id;
    public String Name;
    public String ImagePath;
    public int ParentId;
    public String Flg;
    public String Description;
    public String BackImage;
    private boolean isShow = false;
    private ArrayList<RecommendForJifen> List;


    public ArrayList<RecommendForJifen> getList() {
        return List;
    }

    public void setList(ArrayList<RecommendForJifen> list) {
        List = list;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
