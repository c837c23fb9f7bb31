package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;

/**
 * Only href is kept; other link attributes are dropped.
 */
public final class Link implements Serializable {

    @a
    @c_2("href")
    private String href;

    public final String getHref() {
        return this.href;
    }
}
