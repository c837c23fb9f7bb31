package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;

/**
 * Entry body kept as the raw "$t" string; nothing here alters it.
 */
public final class Content implements Serializable {

    @a
    @c_2("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
