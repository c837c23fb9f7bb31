/*
 * Shows a paged list of posts for one category, with a banner ad below it. onViewCreated builds
 * the RecyclerView, the adapter and the ad. onActivityCreated then loads a default category and
 * watches the view model's network state to drive the progress bar and the empty message.
 * loadCategory hands the category to the PostsViewModel and feeds each PagedList it emits into the
 * adapter. Picking an item shows the post either in a PostFragment in the same activity or in a
 * new PostActivity, keyed by category and index.
 */
package com.nornerio.marathizataka

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.nornerio.fw.data.Post
import com.nornerio.fw.mvvm.NetworkState
import com.nornerio.fw.mvvm.PagingAdapter
import com.nornerio.fw.mvvm.PostsViewModel
import com.nornerio.fw.mvvm.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EntryListFragment : Hilt_EntryListFragment(), AdapterView.OnItemClickListener {

  /**
   * These three stay null until setupList runs from onViewCreated, so every use goes through a
   * safe call.
   */
  private var adapter: PagingAdapter? = null
  private var progressBar: View? = null
  private var emptyView: View? = null

  private val viewModel: PostsViewModel by viewModels()
  private fun fetchViewModel() : PostsViewModel {
    return viewModel
  }

  /**
   * Only loadCategory sets this. openPost and the reconnect observer read it, so a category must
   * be loaded before either runs or lateinit throws.
   */
  private lateinit var currentCategory: String

  private fun openPost(index: Int): Unit {
    // Two-pane layout shows the post in place; otherwise open it in its own activity
    val onePost = activity?.supportFragmentManager?.findFragmentById(R.id.post) as PostFragment?
    if(onePost != null)
      onePost.showPost(currentCategory, index)
    else{
      val showonepost= Intent(activity,PostActivity::class.java)
      showonepost.putExtra("label", currentCategory)
      showonepost.putExtra("position", index)
      startActivity(showonepost)
    }
  }

  /**
   * The divider is added only while the fragment is attached to an activity. If the line drawable
   * isn't found, the default divider drawable is kept.
   */
  private fun setupList(view: View): Unit {
    progressBar = view.findViewById(R.id.progress_bar)
    val mylist = view.findViewById<RecyclerView>(R.id.item_list)
    mylist.layoutManager = LinearLayoutManager(context)
    mylist.visibility = View.VISIBLE
    emptyView = view.findViewById<View>(R.id.msg)
    adapter = PagingAdapter()
    mylist.adapter = adapter
    emptyView?.visibility = View.GONE
    val mDividerItemDecoration =
      DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
    val curActivity = activity
    curActivity?.also {
      ContextCompat.getDrawable(
        curActivity,
        R.drawable.line
      )
        ?.also { mDividerItemDecoration.setDrawable(it) }
      mylist.addItemDecoration(mDividerItemDecoration)
    }
    emptyView?.visibility = View.GONE
  }

  /**
   * The banner is built in code and appended to the ad_data container, so the layout only needs
   * that empty LinearLayout.
   */
  private fun setupAds(view: View) {
    val adView = AdView(context)
    adView.adSize = AdSize.SMART_BANNER
    adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    adView.loadAd(AdRequest.Builder().build())
    val adBox: LinearLayout =view.findViewById(R.id.ad_data)
    adBox.addView(adView)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupList(view)
    setupAds(view)
  }

  private val logTag = "MZK: FeedsReader"

  /**
   * Each call updates the adapter label and the view model query, then observes pagedList so that
   * every list it emits replaces the adapter contents through submitList.
   */
  fun loadCategory(category: String): Unit {
    Log.d(">>>>","loadCategory $category")
    currentCategory = category
    adapter?.label = category
    fetchViewModel()?.setQuery(category)
    fetchViewModel()?.pagedList?.observe(viewLifecycleOwner, Observer<PagedList<Post>> { posts ->
      Log.d(logTag, posts.size.toString())
      adapter?.submitList(posts)
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Reload the current category when the connection comes back after a failed load
    context
      ?.applicationContext?.let {
        (it as MZApplication).connectionLiveData
            .observe(viewLifecycleOwner,
                Observer { v ->
                  if (v == true) {
                    // Only a load that ended in FAILED is retried. Regaining the connection during
                    // a running or successful load does nothing.
                    if (fetchViewModel()?.networkState?.value?.status == Status.FAILED) {
                      loadCategory(currentCategory)
                    }
                  }
                })
      }
    // The first category shown, before the user picks one.
    loadCategory("मराठी कविता")
    fetchViewModel()?.networkState?.observe(viewLifecycleOwner, Observer<NetworkState> { networkState ->
      adapter?.setNetworkState(networkState)
      // The empty message changes only while the adapter holds a list with zero items. For
      // example, if the first load fails with nothing fetched, the message shows. Once posts are
      // listed, a later failure leaves it hidden.
      if (adapter?.currentList != null && adapter?.currentList?.size==0){
        if(networkState.status == Status.FAILED) {
          emptyView?.visibility= View.VISIBLE
        }else{
          emptyView?.visibility = View.GONE
        }
      }
      // The progress bar shows only for RUNNING, and any other status hides it.
      if (networkState.status == Status.RUNNING) {
        progressBar?.visibility = View.VISIBLE
      }
      else {
        progressBar?.visibility = View.GONE
      }
    })
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.main, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onItemClick(parent: AdapterView<*>?, clickedView: View, index: Int, id: Long) {
    // A PagedList returns null for a position whose item isn't loaded yet, and such a click is
    // ignored.
    adapter?.currentList?.get(index) ?: return
    openPost(index)
  }
}
