package com.nornerio.fw.mvvm;

public final class PostsViewModelFactoryProvider implements e.b.b<PostsViewModelFactory> {

    public static PostsViewModelFactory provideInstance(f.a.a<PostsRepository> repositoryProvider) {
        return new PostsViewModelFactory(repositoryProvider);
    }

    @Override // f.a.a
    public PostsViewModelFactory get() {
        return provideInstance(null);
    }
}
