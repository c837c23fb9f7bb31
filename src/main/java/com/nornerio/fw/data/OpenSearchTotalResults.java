package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;

/**
 * Total result count kept as "$t" text; callers parse it.
 */
public final class OpenSearchTotalResults implements Serializable {

    @a
    @c_2("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
