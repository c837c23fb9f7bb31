package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

/**
 * Root wrapper that keeps only the "feed" object; nothing else of the document is held.
 */
public final class Blog {

    @a
    @c_2("feed")
    private Feed feed;

    public final Feed getFeed() {
        return this.feed;
    }
}
