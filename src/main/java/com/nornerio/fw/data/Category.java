/*
 * Serializable holder that Gson fills from a JSON object's "term" key; getTerm returns that string
 * unchanged, or null when the key is missing.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Category implements Serializable {

    @Expose
    @SerializedName("term")
    private String term;

    public final String getTerm() {
        return this.term;
    }
}
