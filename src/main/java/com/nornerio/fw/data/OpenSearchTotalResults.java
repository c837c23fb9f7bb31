/*
 * Serializable holder for the "$t" value of the feed's "openSearch$totalResults" object, kept as a
 * String rather than a number.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OpenSearchTotalResults implements Serializable {

    @Expose
    @SerializedName("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
