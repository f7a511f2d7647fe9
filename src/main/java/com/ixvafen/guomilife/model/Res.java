/*
 * Generic reply holding an error string, a code and a message, with the payload of type T in
 * either date or data.
 */
package com.ixvafen.guomilife.model;

import android.support.annotation.Nullable;

public class Res<T> {
    public String error;
    public int code;
    public String message;

    @Nullable
    public T date;

    @Nullable
    public T data;

    public String SpaceImagePath = "";

    @Nullable
    public int recordCount = 0;
    @Nullable
    public int insertid = 0;

}
