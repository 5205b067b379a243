/*
 * A LinearLayout that inflates a RecyclerView and a ProgressBar, watches the list's scrolling, and
 * asks an OnLoadMoreListener for more rows when scrolling settles near the end. onScrolled records
 * the scroll direction, and onScrollStateChanged checks the idle position against a cached
 * itemCount. A trigger sets isLoadingProgress and shows the progress bar. The caller must later
 * call onLoadMoreComplete and update the count through setItemCount. Every scroll event is also
 * passed on to an optional OnRecyclerViewScrollListener.
 */
package com.lannera.mybodymass.bmicalculator.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.utils.AppLog

class LoadMoreRecyclerView : LinearLayout {
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    /**
     * Cached count, read from the adapter only in setAdapter; it goes stale as rows are added
     * unless setItemCount is called.
     */
    private var itemCount = 0
    /**
     * Blocks repeated triggers until onLoadMoreComplete or setLoadingProgress(false) clears it.
     */
    private var isLoadingProgress = false
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var enableQuickLoadMore = false
    /**
     * Holds the sign of the most recent onScrolled delta, read when the scroll goes idle.
     */
    private var isScrollingDown = false
    private var onRecyclerViewScrollListener: OnRecyclerViewScrollListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    fun setOnRecyclerViewScrollListener(onRecyclerViewScrollListener: OnRecyclerViewScrollListener?) {
        this.onRecyclerViewScrollListener = onRecyclerViewScrollListener
    }

    private fun init(context: Context) {
        // Attached to this layout as root, so both children are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.load_more_recycler_view, this, true)
        recyclerView = view.findViewById(R.id.recyclerViewLM)
        progressBar = view.findViewById(R.id.progressBarLM)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checking only on idle gives one decision per drag or fling instead of one per
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns only when no layout manager is set; a non-linear manager would fail
                    // the cast instead.
                    val linearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                            ?: return
                    if (onLoadMoreListener == null) {
                        return
                    }
                    // This is NO_POSITION (-1) when no row is fully visible; with itemCount 0 that
                    // equals itemCount - 1, so an empty list triggers too.
                    val lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    AppLog.e("LoadMoreRecyclerView ::(LastCompletelyVisibleItemPosition):: $lastCompletelyVisibleItemPosition")
                    AppLog.e("LoadMoreRecyclerView ::(ItemCount):: $itemCount")
                    AppLog.e("LoadMoreRecyclerView ::(EnableQuickLoadMore):: $enableQuickLoadMore")
                    AppLog.e("LoadMoreRecyclerView ::(isScrollingDown):: $isScrollingDown")
                    // While no load is running, fires when the last fully visible row is the
                    // final item, or in quick mode on a downward scroll past half the list. With 20
                    // items, position 19 or (quick) position 10 triggers.
                    if (!isLoadingProgress && (lastCompletelyVisibleItemPosition == itemCount - 1
                        || (enableQuickLoadMore && isScrollingDown && halfWayCrossed(
                            lastCompletelyVisibleItemPosition,
                            itemCount
                        )))
                    ) {
                        // Set before the callback, so any idle event arriving during the load
                        // cannot fire a second request.
                        isLoadingProgress = true
                        progressBar.visibility = View.VISIBLE
                        onLoadMoreListener!!.onLoadMore()
                    }
                }
                // Forwarded for every state, after the load check.
                if (onRecyclerViewScrollListener != null) {
                    onRecyclerViewScrollListener!!.onScrollStateChanged(recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A horizontal-only scroll (dy 0) counts as not scrolling down.
                isScrollingDown = dy > 0
                if (onRecyclerViewScrollListener != null) {
                    onRecyclerViewScrollListener!!.onScrolled(recyclerView, dx, dy)
                }
            }
        })
        // Hidden until the first load starts.
        progressBar.visibility = GONE
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /**
     * Changes only the flag, never the progress bar's visibility.
     */
    fun setLoadingProgress(loadingProgress: Boolean) {
        isLoadingProgress = loadingProgress
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView!!.adapter = adapter
        // Takes a snapshot of the adapter's size at attach time.
        setItemCount(adapter.itemCount)
    }

    fun getAdapter(): RecyclerView.Adapter<*>? {
        return recyclerView!!.adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        recyclerView!!.layoutManager = layoutManager
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        recyclerView!!.addItemDecoration(
            itemDecoration!!
        )
    }

    /**
     * Pairs with the trigger in onScrollStateChanged: it clears the flag and hides the bar so the
     * next trigger can fire.
     */
    fun onLoadMoreComplete() {
        isLoadingProgress = false
        progressBar!!.visibility = GONE
    }

    private fun halfWayCrossed(position: Int, maxCount: Int): Boolean {
        // Integer division: with 7 items, 7 / 2 = 3, so position 3 already counts as past halfway.
        return position >= maxCount / 2
    }

    fun enableQuickLoadMore(value: Boolean) {
        enableQuickLoadMore = value
    }

    //OnLoadMore Listener
    public interface OnLoadMoreListener {
        fun onLoadMore()
    }


    //OnRecyclerViewScroll listener
    public interface OnRecyclerViewScrollListener {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }

    /**
     * Must be called with the new size after rows are appended, or the end-of-list check compares
     * against the old last index.
     */
    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

}
