package com.nornerio.fw.mvvm;

/**
 * get() builds a new repository on every call, with its own empty cache.
 */
public final class PostsRepositoryFactory implements e.b.b<PostsRepository> {

    public static PostsRepository newPostsRepository() {
        return new PostsRepository();
    }

    @Override // f.a.a
    public PostsRepository get() {
        return newPostsRepository();
    }
}
