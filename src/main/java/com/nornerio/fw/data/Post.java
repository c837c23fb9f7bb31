/*
 * Serializable holder for one post's author, content, title and integer id, built with the
 * no-argument constructor and filled through setters. setContent, setAuthor and setTitle each
 * store their argument, and the matching getters return the stored value.
 */
package com.nornerio.fw.data;

import java.io.Serializable;

public final class Post implements Serializable {
    private String author;
    private String content;
    /**
     * Primitive int, so it reads 0 until assigned, while the String fields start as null.
     */
    private int id;
    private String title;

    public Post() {
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String kDesc) {
    }

    public final void setSummary(String kSummary) {
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPublished(String kPublished) {
    }
}
