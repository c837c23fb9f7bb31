/*
 * Gson target for the feed object: the "entry" array becomes a list of Entry, and
 * "openSearch$totalResults" becomes a wrapper that keeps its value as a string. A missing key
 * leaves its field null.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Feed {

    @Expose
    @SerializedName("entry")
    private List<Entry> entries;

    @Expose
    @SerializedName("openSearch$totalResults")
    private OpenSearchTotalResults openSearchTotalResults;

    public final List<Entry> getEntries() {
        return this.entries;
    }

    public final OpenSearchTotalResults getOpenSearchTotalResults() {
        return this.openSearchTotalResults;
    }
}
