/*
 * Retrofit endpoint fetching up to ten posts per call for one label, paged by start-index,
 * accepting cached responses up to 640000 seconds stale.
 */
package com.nornerio.marathizataka;

import com.nornerio.fw.data.Blog;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsService {
    @GET("posts/default/-/{label}?alt=json&max-results=10")
    @Headers("Cache-Control: public, max-stale=640000")
    Call<Blog> getBlog(@Path("label") String label, @Query("start-index") int startIndex);
}
