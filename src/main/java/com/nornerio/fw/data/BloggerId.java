package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;

/**
 * Holds the "$t" text of an entry id, so the id stays a string and is never a number.
 */
public final class BloggerId implements Serializable {

    @a
    @c_2("$t")
    private String text;

    public final String getText() {
        return this.text;
    }
}
