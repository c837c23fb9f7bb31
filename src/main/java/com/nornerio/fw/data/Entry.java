/*
 * Serializable shape of one item in the feed's "entry" array: Gson maps the "category" and "link"
 * arrays to lists and the "content", "id" and "title" objects to their wrapper types. A field
 * stays null when its key is absent. The getters return the stored lists themselves, so a change
 * made through a returned list shows up in this entry.
 */
package com.nornerio.fw.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Entry implements Serializable {

    @Expose
    @SerializedName("category")
    private List<Category> categories;

    @Expose
    @SerializedName("content")
    private Content content;

    @Expose
    @SerializedName("id")
    private BloggerId id;

    @Expose
    @SerializedName("link")
    private List<Link> links;

    @Expose
    @SerializedName("title")
    private Title title;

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
