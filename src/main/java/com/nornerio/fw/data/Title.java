/*
 * Serializable holder for the "$t" string of an entry's "title" object, returned unchanged by
 * getText.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Title implements Serializable {

    @Expose
    @SerializedName("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
