/*
 * Sets a repository's public postsService field; this must happen before that repository's first
 * fetchListing.
 */
package com.nornerio.fw.mvvm;

import com.nornerio.marathizataka.PostsService;

public final class RepositoryMembersInjector {

    public static void injectPostsService(PostsRepository postsRepository, PostsService postsService) {
        postsRepository.postsService = postsService;
    }
}
