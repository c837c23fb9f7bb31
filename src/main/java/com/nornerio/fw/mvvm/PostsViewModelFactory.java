/*
 * Assisted factory that builds a PostsViewModel from a repository it takes from the provider at
 * each create call, paired with the SavedStateHandle the caller passes in.
 */
package com.nornerio.fw.mvvm;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class PostsViewModelFactory implements ViewModelAssistedFactory<PostsViewModel> {
    private final Provider<PostsRepository> repositoryProvider;

    PostsViewModelFactory(Provider<PostsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public PostsViewModel create(SavedStateHandle handle) {
        PostsRepository postsRepository = this.repositoryProvider.get();
        return new PostsViewModel(postsRepository, handle);
    }
}
