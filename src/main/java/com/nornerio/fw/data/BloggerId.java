/*
 * Serializable holder that Gson fills from a JSON object's "$t" key; getText returns that string,
 * or null when the key is absent.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BloggerId implements Serializable {

    @Expose
    @SerializedName("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
