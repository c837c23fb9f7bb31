package com.nornerio.fw.mvvm;

import androidx.lifecycle.x;

/**
 * Pulls a repository from the provider each time a view model is built.
 */
public final class PostsViewModelFactory implements c.j.a.b<PostsViewModel> {
    private final f.a.a<PostsRepository> repositoryProvider;

    PostsViewModelFactory(f.a.a<PostsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // c.j.a.b
    public PostsViewModel a(x handle) {
        PostsRepository postsRepository = this.repositoryProvider.get();
        return new PostsViewModel(postsRepository, handle);
    }
}
