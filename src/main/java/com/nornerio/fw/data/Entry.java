package com.nornerio.fw.data;

import d.a.d.v.a;
import d.a.d.v.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * One feed entry. It is Serializable, and so are its Category, Content, BloggerId, Link and Title
 * field types.
 */
public final class Entry implements Serializable {

    @a
    @c_2("category")
    private List<Category> categories;

    @a
    @c_2("content")
    private Content content;

    @a
    @c_2("id")
    private BloggerId id;

    @a
    @c_2("link")
    private List<Link> links;

    @a
    @c_2("title")
    private Title title;

    /**
     * Getters hand back the stored objects and lists directly, so changes a caller makes are seen
     * by every holder.
     */
    public final BloggerId getId() {
        return this.id;
    }

    public final List<Category> getCategories() {
        return this.categories;
    }

    public final Content getContent() {
        return this.content;
    }

    public final List<Link> getLinks() {
        return this.links;
    }

    public final Title getTitle() {
        return this.title;
    }
}
