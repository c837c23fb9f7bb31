package com.nornerio.marathizataka;

import com.nornerio.fw.data.Blog;

import j.b;
import j.y.d_2;
import j.y.h_2;
import j.y.o;
import j.y.p;

public interface PostsService {
    /**
     * Fetches at most 10 posts for the label, starting at startIndex.
     */
    @d_2("posts/default/-/{label}?alt=json&max-results=10")
    @h_2("Cache-Control: public, max-stale=640000")
    b<Blog> fetchPosts(@o("label") String label, @p("start-index") int startIndex);
}
