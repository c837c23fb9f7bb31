/*
 * Gson maps the top-level JSON object's "feed" key onto a Feed, read back through getFeed.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Blog {

    @Expose
    @SerializedName("feed")
    private Feed feed;

    public final Feed getFeed() {
        return this.feed;
    }
}
