/*
 * Builds an Android Bundle by chaining calls. Each put method stores one typed value in the single
 * Bundle this instance holds and returns the same builder, and ok() hands that Bundle out.
 */
package com.ixvafen.guomilife.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class Bun {

    private Bundle bundle = new Bundle();

    public Bun putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }
    public Bun putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }
    public Bun putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Bun putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }
    public Bun putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    /**
     * Returns the held Bundle itself, not a copy, so anything put through this builder afterwards
     * also appears in it.
     */
    public Bundle ok() {
        return bundle;
    }
}
