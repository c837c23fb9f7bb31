/*
 * create wraps a repository provider in a new PostsViewModelFactory, which then draws a repository
 * from that provider whenever it builds a view model.
 */
package com.nornerio.fw.mvvm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostsViewModelFactoryProvider implements Factory<PostsViewModelFactory> {

    public static PostsViewModelFactory create(Provider<PostsRepository> repositoryProvider) {
        return new PostsViewModelFactory(repositoryProvider);
    }

    @Override
    public PostsViewModelFactory get() {
        return create(null);
    }
}
