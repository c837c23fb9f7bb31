/*
 * Serializable holder that Gson fills from a link object's "href" key; getHref returns it, or null
 * when missing.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Link implements Serializable {

    @Expose
    @SerializedName("href")
    private String href;

    public final String getHref() {
        return this.href;
    }
}
