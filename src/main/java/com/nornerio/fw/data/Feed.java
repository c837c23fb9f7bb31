package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.util.List;

/**
 * Unlike Entry, Feed is not Serializable, so only its entries can be passed on that way.
 */
public final class Feed {

    @a
    @c_2("entry")
    private List<Entry> entries;

    @a
    @c_2("openSearch$totalResults")
    private OpenSearchTotalResults openSearchTotalResults;

    public final List<Entry> getEntries() {
        return this.entries;
    }

    /**
     * The total arrives as text and has to be parsed before use as a count.
     */
    public final OpenSearchTotalResults getOpenSearchTotalResults() {
        return this.openSearchTotalResults;
    }
}
