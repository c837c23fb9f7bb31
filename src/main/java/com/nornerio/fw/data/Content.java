/*
 * Serializable holder for the "$t" string of an entry's "content" object, returned as-is by
 * getText, or null when absent.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Content implements Serializable {

    @Expose
    @SerializedName("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
