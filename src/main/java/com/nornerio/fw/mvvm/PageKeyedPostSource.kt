/*
 * Feeds a paged list of Post items from a blog feed that PostsService fetches for one label.
 * loadInitial fetches the first batch, stores the feed's total result count in totalResults and
 * totalPost, and hands back next key 1. Each loadAfter then requests the batch starting at
 * key*10+1 and returns key+1, until that count runs out. Every request is enqueued from a
 * coroutine on Dispatchers.IO, and networkState is set to running, success or failed as responses
 * come back.
 */
package com.nornerio.fw.mvvm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.nornerio.fw.data.Blog
import com.nornerio.fw.data.Post
import com.nornerio.marathizataka.PostsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PageKeyedPostSource(
    private val postsService: PostsService,
    private val label: String,
    val networkState: MutableLiveData<NetworkState> ,
    private val totalPost : MutableLiveData<Int>
) : PageKeyedDataSource<Int, Post>() {

    /**
     * Only loadInitial reads this, and nothing changes it, so the first request always passes 1.
     */
    private var currentPage = 1

    /**
     * Stays 0 until loadInitial's response arrives; loadAfter checks it to decide whether another
     * batch exists.
     */
    private var totalResults = 0

    private fun loadPage(page: Int, callback: Callback<Blog>) {
        postsService.getBlog(label, page)?.enqueue(callback)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Post>) {
        Log.d(">>>>","loadAfter : "+(params.key))
        // With 25 total results, key 1 gives 15 and requests from 11, and key 2 gives 5 and
        // requests from 21. Key 3 gives -5, so nothing is requested, the callback is never called
        // and paging stops there.
        if((totalResults - params.key*10)>=0){
            CoroutineScope(Dispatchers.IO).launch {
                loadPage(params.key * 10+1, object : Callback<Blog> {
                    override fun onResponse(
                        call: Call<Blog>,
                        response: Response<Blog>
                    ) {
                        if(response.code()!=200){
                            networkState.value=NetworkState.Companion.failed(response.message())
                        }else{
                            // If the body, feed or entries are null, no result is delivered, yet
                            // networkState still reports success.
                            response.body()?.feed?.entries?.let {
                                callback.onResult(
                                    it.map {
                                        Post().apply {
                                            setSummary(it.id?.text)
                                            content=it.content?.text
                                            title=it.title?.text
                                        }
                                    },
                                    params.key + 1
                                )
                            }
                            networkState.value=NetworkState.Companion.success()
                        }
                    }

                    override fun onFailure(call: Call<Blog>, t: Throwable) {
                        networkState.value=NetworkState.Companion.failed("")
                    }
                })
            }
        }
    }

    /**
     * Only logs; the callback is never called, so no items are ever loaded ahead of the first
     * batch.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Post>) {
        Log.d(">>>>","loadBefore : "+params.key)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Post>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this runs on an IO thread, where setting value directly is
            // not allowed.
            networkState.postValue(NetworkState.Companion.running())
            loadPage(currentPage, object : Callback<Blog> {
                override fun onResponse(
                    call: Call<Blog>,
                    response: Response<Blog>
                ) {
                    if(response.code()!=200){
                        networkState.value = NetworkState.Companion.failed(response.message())
                    }else{
                        response.body()?.feed?.let { feed ->

                            totalResults  = feed.openSearchTotalResults?.text?.toIntOrNull() ?: 0
                            // A missing or non-numeric count becomes 0, which makes every later
                            // loadAfter skip its request.
                            totalPost.value= totalResults

                            feed.entries?.let {
                                // Passes previous key 0 and next key 1, so the first loadAfter
                                // receives key 1.
                                callback.onResult(
                                    it.map {
                                        Post().apply {
                                            setSummary(it.id?.text)
                                            content=it.content?.text
                                            title=it.title?.text
                                            // The first link's href goes to setPublished, and the
                                            // chosen category term below becomes both author and
                                            // description.
                                            setPublished(it.links?.get(0)?.href)
                                            // the last category of the entry
                                            author = it.categories?.get((it.categories?.size ?: 1) - 1)?.term
                                            setDescription(author)
                                        }
                                    },
                                    0,
                                    1
                                )
                            }
                        }

                        networkState.value=NetworkState.Companion.success()
                    }
                }

                override fun onFailure(call: Call<Blog>, t: Throwable) {
                    networkState.value=NetworkState.Companion.failed("")
                }
            })
        }
    }
}
