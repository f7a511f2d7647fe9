/*
 * Holds one public, mutable static MyAddress, built with its no-argument constructor at class
 * load.
 */
package com.ixvafen.guomilife.utils;

import com.ixvafen.guomilife.model.MyAddress;

public class Parame {
    public static MyAddress MOREN_MYADDRESS=new MyAddress();
}
