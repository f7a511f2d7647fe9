/*
 * Every field starts as an empty string, and the constructor replaces only phone and password.
 */
package com.ixvafen.guomilife.model;

public class Login {
    public String userName = "";

    public String userImage = "";

    public String phone = "";

    public String password = "";

    public Login(String phone, String password) {
        this.phone = phone;
        this.password = password;

    }
}
