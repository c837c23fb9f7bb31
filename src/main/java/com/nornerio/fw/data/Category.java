package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;

/**
 * One category of an entry; only its "term" value is kept.
 */
public final class Category implements Serializable {

    @a
    @c_2("term")
    private String term;

    public final String getTerm() {
        return this.term;
    }
}
