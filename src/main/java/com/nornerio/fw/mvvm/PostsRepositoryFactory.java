/*
 * get builds a new PostsRepository on every call, each with its own empty cache and no service set
 * yet.
 */
package com.nornerio.fw.mvvm;

import dagger.internal.Factory;

public final class PostsRepositoryFactory implements Factory<PostsRepository> {

    public static PostsRepository create() {
        return new PostsRepository();
    }

    @Override
    public PostsRepository get() {
        return create();
    }
}
