/*
 * Hosts a RecyclerView inside a SwipeRefreshLayout, together with three placeholder frames for
 * progress, empty and error, all inflated from one layout. The constructor finds the views, fills
 * each frame from a layout resource taken from the XML attributes or a default, and starts on the
 * recycler. Every show method goes through show(), which makes exactly one of the four visible.
 * Binding an adapter registers a DataObserver that, after each change notification, picks the
 * empty view or the recycler. Pulling to refresh stays off until setRefreshListener is called.
 */
package cn.lorrato.jianloulepai.ui.easyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lorrato.jianloulepai.ui.R;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a pull-to-refresh layout, with a progress, an empty and an error view in
 * its place. One of the four is shown at a time; when the adapter's data changes the list shows
 * the recycler, or the empty view if a RecyclerArrayAdapter has neither data nor headers.
 */
public class EasyRecyclerView extends FrameLayout {
    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private FrameLayout mProgressView;
    private FrameLayout mEmptyView;
    private FrameLayout mErrorView;
    /**
     * The adapter currently bound; DataObserver reads it to decide whether the list is empty.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * The observer registered on mAdapter, kept so it can be unregistered when another adapter is
     * bound.
     */
    private RecyclerView.AdapterDataObserver mObserver;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as root attaches the layout's children to this frame, so the
        // findViewById calls below can find them; every id must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.easy_recycler_view, this);
        mPtrLayout = (SwipeRefreshLayout) findViewById(R.id.erv_ptr_layout);
        mRecycler = (RecyclerView) findViewById(R.id.erv_recycler);
        mProgressView = (FrameLayout) findViewById(R.id.erv_progress);
        mEmptyView = (FrameLayout) findViewById(R.id.erv_empty);
        mErrorView = (FrameLayout) findViewById(R.id.erv_error);
        // Pulling is only possible once a refresh listener is set.
        mPtrLayout.setEnabled(false);
        // The refresh layout holds the whole frame, so it asks the shown view whether it can
        // still scroll up before starting a pull.
        mPtrLayout.setOnChildScrollUpCallback((parent, child) ->
                mRecycler.getVisibility() == VISIBLE && mRecycler.canScrollVertically(-1));

        // With null attrs (the one- and two-argument constructors can pass it), every lookup below
        // falls back to its default resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        int progressRes = a.getResourceId(R.styleable.EasyRecyclerView_erv_layoutProgress, R.layout.easy_recycler_progress);
        int emptyRes = a.getResourceId(R.styleable.EasyRecyclerView_erv_layoutEmpty, R.layout.view_empty);
        int errorRes = a.getResourceId(R.styleable.EasyRecyclerView_erv_layoutError, R.layout.view_error);
        a.recycle();
        setProgressView(progressRes);
        setEmptyView(emptyRes);
        setErrorView(errorRes);
        // Starts on the list; the placeholders show only when a show method or the data observer
        // picks one.
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        bindAdapter(adapter);
        // The recycler is shown at once even for an empty adapter; the empty view appears only
        // after the adapter's first change notification.
        showRecycler();
    }

    /**
     * Sets the adapter and shows the progress view until its data arrives.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        bindAdapter(adapter);
        showProgress();
    }

    @SuppressWarnings("unchecked")
    private void bindAdapter(RecyclerView.Adapter adapter) {
        // Detaching the old observer stops changes in the previous adapter from switching this
        // view.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        // A fresh observer for each bind; the old one has just been unregistered.
        mObserver = new DataObserver();
        adapter.registerAdapterDataObserver(mObserver);
        mRecycler.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        // mRecycler is null until the constructor has found it, so a call that comes before then
        // only sets this frame.
        if (mRecycler != null) {
            mRecycler.setVerticalScrollBarEnabled(enabled);
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Enabling here is the only way the pull gesture gets turned on.
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public void setProgressView(@LayoutRes int res) {
        replaceContent(mProgressView, res);
    }

    public void setEmptyView(@LayoutRes int res) {
        replaceContent(mEmptyView, res);
    }

    public void setErrorView(@LayoutRes int res) {
        replaceContent(mErrorView, res);
    }

    private void replaceContent(ViewGroup container, int res) {
        // Clearing first means a second call replaces the placeholder instead of stacking another
        // one under it.
        container.removeAllViews();
        // Passing the container as root attaches the inflated view to it.
        LayoutInflater.from(getContext()).inflate(res, container);
    }

    public void showProgress() {
        show(mProgressView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showRecycler() {
        show(mRecycler);
    }

    private void show(View shown) {
        // The recycler goes INVISIBLE and the frames go GONE; because the scroll-up callback
        // requires the recycler to be VISIBLE, a pull can start at any moment while a placeholder
        // is shown.
        mRecycler.setVisibility(shown == mRecycler ? VISIBLE : INVISIBLE);
        mProgressView.setVisibility(shown == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(shown == mErrorView ? VISIBLE : GONE);
    }

    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // A changed row (such as the paging footer after a page) brings the list back from
            // the progress view that a screen shows while it loads the next page.
            update();
        }

        private void update() {
            boolean empty;
            // getItemCount would also count the adapter's footers, the paging footer among them;
            // for example, 0 data rows, 0 headers and 1 paging footer give getItemCount 1 but
            // empty true, so the empty view shows.
            if (mAdapter instanceof RecyclerArrayAdapter) {
                RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) mAdapter;
                empty = adapter.getCount() == 0 && adapter.getHeaderCount() == 0;
            } else {
                // Any other adapter counts as empty only when it has no rows at all.
                empty = mAdapter.getItemCount() == 0;
            }
            if (empty) {
                showEmpty();
            } else {
                showRecycler();
            }
        }
    }
}
