/*
 * Array-backed adapter whose rows are, in order, the headers, the data rows and the footers, with
 * the paging footer kept last among the footers. getItemViewType encodes a header or footer index
 * as an offset from a negative base type, and onCreateViewHolder decodes it; any other type goes
 * to the subclass. The data methods shift their notifications by the header count. Paging state
 * lives in MoreFooter: the data methods and stopMore, pauseMore and resumeMore set it, and
 * notifyFooter rebinds that row. Binding the footer while it is in the "more" state calls
 * onLoadMore once, until the state is set again.
 */
package cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over an array of T, with header and footer views around the data rows and a paging
 * footer: while more pages may come it shows the "more" view and asks the OnLoadMoreListener for
 * the next page when that view is bound; stopMore shows the "no more" view, pauseMore the error
 * view (a tap on it resumes). Positions given to callers are data positions, headers not counted.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header or footer row: onCreateView builds its view once per holder, and onBindView runs
     * each time that row is bound.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /**
     * Header i gets type -100000 + i and footer j gets -200000 + j; data types from getViewType
     * must stay outside both ranges, or onCreateViewHolder will take them for a header or footer.
     */
    private static final int TYPE_HEADER = -100000;
    private static final int TYPE_FOOTER = -200000;

    /**
     * Paging states; HIDE leaves the paging footer as an empty frame.
     */
    private static final int STATE_HIDE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_NOMORE = 2;
    private static final int STATE_ERROR = 3;

    /**
     * The list constructor keeps the caller's list itself, so changes made to it directly bypass
     * the change notifications.
     */
    protected List<T> mObjects;
    private Context mContext;
    private final ArrayList<ItemView> headers = new ArrayList<>();
    private final ArrayList<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private MoreFooter moreFooter;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        // The array is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would reject add and remove.
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.mContext = context;
        this.mObjects = objects;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Builds the holder of a data row of the given type.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data row at position; 0 unless overridden.
     */
    public int getViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // position here is a data position, with headers already subtracted by onBindViewHolder.
        holder.setData(getItem(position), position);
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        // Adapter position of the new last row: with 2 headers and 3 items after the add it is 2 +
        // 3 - 1 = 4.
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        dataAdded();
    }

    public void addAll(Collection<? extends T> collection) {
        // A null or empty page is taken as the last page and ends paging via stopMore.
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
            // First inserted position: 1 header, 5 items after adding 2 gives 1 + 5 - 2 = 4.
            notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
            dataAdded();
        } else {
            stopMore();
        }
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items));
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        // Unlike add and addAll, insert leaves the paging state as it is.
        notifyItemInserted(headers.size() + index);
    }

    public void remove(T object) {
        // indexOf matches by equals, so only the first equal item is removed.
        int index = mObjects.indexOf(object);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int position) {
        // A data position; the List throws if it is out of range, before any notification is sent.
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        // After a clear, the paging footer stays hidden until data is added or a more-listener is
        // set while data exists.
        if (moreFooter != null) {
            moreFooter.state = STATE_HIDE;
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        // A copy, so the caller cannot change the adapter's list through it.
        return new ArrayList<>(mObjects);
    }

    /**
     * Number of data rows, headers and footers not counted.
     */
    public int getCount() {
        return mObjects.size();
    }

    private void dataAdded() {
        // Without a listener the footer state is left alone; resetting loading lets the next bind
        // of the footer request the following page.
        if (moreFooter != null && moreFooter.listener != null) {
            moreFooter.state = STATE_MORE;
            moreFooter.loading = false;
            notifyFooter();
        }
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        // The new header is the last header, so its adapter position is headers.size() - 1.
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        if (moreFooter != null && footers.contains(moreFooter)) {
            // The paging footer stays last.
            footers.add(footers.size() - 1, view);
        } else {
            footers.add(view);
        }
        // Inserting before the paging footer shifts that footer's index and so its view type,
        // hence a full refresh.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- paging ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        // moreFooter() creates the footer on first use; clearing moreView makes the next bind
        // inflate the new resource.
        moreFooter().moreRes = res;
        moreFooter.moreView = null;
        setMoreListener(listener);
    }

    public void setMore(View view, OnLoadMoreListener listener) {
        moreFooter().moreView = view;
        setMoreListener(listener);
    }

    private void setMoreListener(OnLoadMoreListener listener) {
        moreFooter.listener = listener;
        // With no data the footer stays hidden, so it does not trigger loading the first page.
        if (moreFooter.state == STATE_HIDE && getCount() > 0) {
            moreFooter.state = STATE_MORE;
        }
        notifyFooter();
    }

    public void setNoMore(@LayoutRes int res) {
        moreFooter().noMoreRes = res;
        moreFooter.noMoreView = null;
        notifyFooter();
    }

    public void setNoMore(View view) {
        moreFooter().noMoreView = view;
        notifyFooter();
    }

    public void setError(@LayoutRes int res) {
        moreFooter().errorRes = res;
        moreFooter.errorView = null;
        notifyFooter();
    }

    public void setError(View view) {
        moreFooter().errorView = view;
        notifyFooter();
    }

    /**
     * No more pages: the "no more" view replaces the "more" view until data is added again.
     */
    public void stopMore() {
        if (moreFooter != null) {
            moreFooter.state = STATE_NOMORE;
            moreFooter.loading = false;
            notifyFooter();
        }
    }

    /**
     * The page failed: the error view is shown until resumeMore (or a tap on it).
     */
    public void pauseMore() {
        if (moreFooter != null) {
            moreFooter.state = STATE_ERROR;
            moreFooter.loading = false;
            notifyFooter();
        }
    }

    public void resumeMore() {
        if (moreFooter != null) {
            moreFooter.state = STATE_MORE;
            moreFooter.loading = false;
            notifyFooter();
        }
    }

    /**
     * Lazily creates the paging footer and appends it as the last footer.
     */
    private MoreFooter moreFooter() {
        if (moreFooter == null) {
            moreFooter = new MoreFooter();
            footers.add(moreFooter);
            // getItemCount already includes the new footer, so getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
        return moreFooter;
    }

    private void notifyFooter() {
        if (moreFooter != null) {
            // Adapter position of the paging footer: 1 header, 10 items and the paging footer as
            // the only footer give 1 + 10 + 0 = 11.
            notifyItemChanged(headers.size() + mObjects.size() + footers.indexOf(moreFooter));
        }
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with 2 headers, 3 items and 1 footer, positions 0 and 1 give -100000 and
        // -99999, positions 2 to 4 give getViewType(0..2), and position 5 gives -200000.
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headers.size();
        if (dataPosition < mObjects.size()) {
            return getViewType(dataPosition);
        }
        return TYPE_FOOTER + dataPosition - mObjects.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range checks decode the offsets set by getItemViewType back into list indexes.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - TYPE_HEADER).onCreateView(parent));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new BaseViewHolder(footers.get(viewType - TYPE_FOOTER).onCreateView(parent));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            // Headers and footers span every column of a staggered grid; other layout managers are
            // left alone.
            setFullSpan(holder.itemView);
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headers.size();
        if (dataPosition >= mObjects.size()) {
            setFullSpan(holder.itemView);
            footers.get(dataPosition - mObjects.size()).onBindView(holder.itemView);
            return;
        }
        // The data position is computed at click time from getAdapterPosition, so it stays right
        // after inserts above the row; a negative or too-large result is ignored.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition() - headers.size();
                if (p >= 0 && p < mObjects.size()) {
                    mItemClickListener.onItemClick(p);
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int p = holder.getAdapterPosition() - headers.size();
                // Out of range, the long click returns false and is not consumed.
                return p >= 0 && p < mObjects.size() && mItemLongClickListener.onItemLongClick(p);
            });
        }
        OnBindViewHolder(holder, dataPosition);
    }

    private static void setFullSpan(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * The paging footer: one frame whose content follows the paging state.
     */
    private class MoreFooter implements ItemView {
        int state = STATE_HIDE;
        /**
         * True once onLoadMore has been posted, so rebinding the footer in the same state does not
         * request the page again.
         */
        boolean loading;
        OnLoadMoreListener listener;
        int moreRes, noMoreRes, errorRes;
        View moreView, noMoreView, errorView;

        @Override
        public View onCreateView(ViewGroup parent) {
            // A fresh empty frame per holder; onBindView swaps its content to match the state.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return frame;
        }

        @Override
        public void onBindView(View view) {
            FrameLayout frame = (FrameLayout) view;
            View content = null;
            switch (state) {
                case STATE_MORE:
                    // Views are inflated on first need and cached, so the same view serves every
                    // bind.
                    content = moreView = inflate(frame, moreView, moreRes);
                    if (!loading && listener != null) {
                        loading = true;
                        // Posted: the listener may change the adapter, which is not allowed while
                        // the list is laying out.
                        frame.post(listener::onLoadMore);
                    }
                    break;
                case STATE_NOMORE:
                    content = noMoreView = inflate(frame, noMoreView, noMoreRes);
                    break;
                case STATE_ERROR:
                    content = errorView = inflate(frame, errorView, errorRes);
                    if (content != null) {
                        // A tap sets the state back to MORE, and the footer's rebind then requests
                        // the page again.
                        content.setOnClickListener(v -> resumeMore());
                    }
                    break;
                // In HIDE, content stays null, so the frame below is emptied.
                default:
                    break;
            }
            // Skips the rebuild when the frame already holds just this content.
            if (frame.getChildCount() != 1 || frame.getChildAt(0) != content) {
                frame.removeAllViews();
                if (content != null) {
                    // The cached view may still sit in another holder's frame; adding a view that
                    // already has a parent throws, so it is detached first.
                    if (content.getParent() instanceof ViewGroup) {
                        ((ViewGroup) content.getParent()).removeView(content);
                    }
                    frame.addView(content);
                }
            }
        }

        private View inflate(FrameLayout frame, View view, int res) {
            // With no view and resource 0 the result is null, and the frame stays empty for that
            // state.
            if (view == null && res != 0) {
                view = LayoutInflater.from(frame.getContext()).inflate(res, frame, false);
            }
            return view;
        }
    }
}
