/*
 * Callback base: subclasses receive a location string together with an integer type code.
 */
package com.ixvafen.guomilife.utils;

public abstract class LocationObsever {
    public abstract void notifyChange(int type, String location);
}
