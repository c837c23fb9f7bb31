/*
 * Binds paged Post items to RecyclerView rows in one of two layouts, chosen by listMode. In mode 1
 * a row shows the title, a plain-text, newline-free version of the content and a bullet icon
 * picked from label, and tapping the row starts PostActivity with the post, label and position.
 * Any other mode uses the showdescription layout and renders the full HTML content on a background
 * coroutine, which each holder tracks in its job field. When the list changes, rows are matched by
 * Post id and compared with equals.
 */
package com.nornerio.fw.mvvm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.network.IconResolver
import com.nornerio.fw.data.Post
import com.nornerio.marathizataka.CustomImageGetter
import com.nornerio.marathizataka.PostActivity
import com.nornerio.marathizataka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PagingAdapter(
    private val listMode: Int = 1
) :
    PagedListAdapter<Post, PagingAdapter.PostViewHolder>(POST_DIFF_CALLBACK) {
    /**
     * Used both to pick the bullet icon and as the label extra sent to PostActivity, so a change
     * affects only rows bound afterwards.
     */
    var label = "मराठी कविता"

    /**
     * Parses the HTML with a CustomImageGetter built from this context and width, which is asked
     * for each img tag; null text renders as empty.
     */
    private fun fromHtmlWithWidth(text: String?, context: Context, width: Int): Spanned {
        Log.d(">>>>","width : "+width)
        return HtmlCompat.fromHtml(
            text ?: "",
            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS,
            CustomImageGetter(context, width), null
        )
    }

    override fun onBindViewHolder(postHolder: PostViewHolder, position: Int) {
        val entry = getItem(position)
        if (listMode == 1) {
            postHolder.titleView?.text =
                HtmlCompat.fromHtml(
                    entry?.title ?: "",
                    HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                )
            // The raw string is trimmed, parsed, trimmed again and stripped of every newline.
            // Regex.replace returns a String, so any spans from the HTML are dropped and the row
            // shows plain text.
            postHolder.content.text =
                Regex("\n").replace(
                    HtmlCompat.fromHtml(
                        entry?.content?.trim()?.toString() ?: "",
                        HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                    ).trim(),
                    ""
                )
            postHolder.bulletView?.let {
                it.setImageResource(
                    IconResolver.instance.getCategoryIcon(
                        postHolder.itemView.context,
                        label
                    )
                )
            }
        } else {
            postHolder.content.apply {
                movementMethod = ScrollingMovementMethod()
            }
            // HTML parsing and image loading run off the main thread. The text is then set on
            // Main, because views may only be touched there.
            // A rebound holder cancels its earlier load, so that post's text can't land on it.
            postHolder.job?.cancel()
            postHolder.job = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                // The width is read only after this pause; a view that has not been laid out yet
                // reports 0, and that 0 is what reaches CustomImageGetter.
                delay(10)
                val text = fromHtmlWithWidth(
                    entry?.content,
                    postHolder.content.context,
                    postHolder.content.width
                )
                // This child of the IO job is cancelled together with it, so a cancelled load also
                // drops its pending text update.
                launch(Dispatchers.Main) {
                    postHolder.content.text = text
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                if (listMode == 1) R.layout.list_item else R.layout.showdescription,
                parent,
                false
            )
        return PostViewHolder(view)
    }

    fun setNetworkState(networkState: NetworkState?) {

    }

    inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(R.id.content)
        /**
         * titleView and bulletView are used in binding only through safe calls.
         */
        val titleView = itemView.findViewById<TextView?>(android.R.id.text1)
        val bulletView = itemView.findViewById<ImageView>(R.id.bullet)
        var job: Job? = null

        init {
            if (listMode == 1)
                itemView.setOnClickListener {
                    // A tap while the item is being removed or the adapter is mid-update gives
                    // NO_POSITION, and such taps are ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val post = getItem(adapterPosition)
                    val intent = Intent()
                    intent.setClass(itemView.context, PostActivity::class.java)
                    intent.putExtra("post", post)
                    intent.putExtra("label", label)
                    intent.putExtra("position", adapterPosition)
                    Log.d(">>>>", "selected position: $adapterPosition $listMode")
                    itemView.context.startActivity(intent)

                }

        }

    }

    companion object {
        private val POST_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            override fun areItemsTheSame(
                oldItem: Post,
                newItem: Post
            ): Boolean {
                // Two Posts count as the same row when their id values match, so a Post whose id
                // changes is treated as a new item.
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: Post,
                newItem: Post
            ): Boolean {
                // Relies on Post's equals; the annotation silences lint's check on that
                // comparison.
                return oldItem == newItem
            }
        }
    }
}
