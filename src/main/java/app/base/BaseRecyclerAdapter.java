/*
 * Keeps a loading flag next to the caller's list. getItemCount adds one row while a pull-to-load
 * list is loading, and getItemViewType treats every position past the list as that row.
 * onCreateViewHolder builds the footer itself and leaves item rows to createViewHolder. Subclasses
 * bind rows by overriding onBindViewHolder, which does nothing here, so the footer gets no
 * binding.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

import java.util.List;

/**
 * Base of the widget lists: the rows of a list of items, and, for a list that loads more as it is
 * scrolled (isPullToLoad), a loading footer after the last row while a page is on its way.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    private final List<T> items;
    private final boolean isPullToLoad;
    private boolean loading = false;

    public BaseRecyclerAdapter(Context context, List<T> items, boolean isPullToLoad) {
        this.context = context;
        // The list is held, not copied, so the caller's changes show after a notify.
        this.items = items;
        this.isPullToLoad = isPullToLoad;
    }

    /**
     * Builds the holder of one row.
     */
    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public Context getContext() {
        return context;
    }

    /**
     * position must be below the list size; List.get throws otherwise.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Shows or hides the loading footer; only a pull-to-load list has one. Loading done, the list
     * shows its items again, with those added since (a caller may add them right after this call).
     */
    public void setLoading(boolean loading) {
        // Example with 20 items on a pull-to-load list: setLoading(true) makes the count 21 and
        // inserts the footer at 20. A second setLoading(true) changes nothing, and
        // setLoading(false) drops the footer with a full refresh. On a list that isn't
        // pull-to-load, true only stores the flag.
        if (loading && (!isPullToLoad || this.loading)) {
            this.loading = loading;
            return;
        }
        this.loading = loading;
        if (loading) {
            notifyItemInserted(items == null ? 0 : items.size());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        return isPullToLoad && loading ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list makes every position the loading type.
        return items == null || position >= items.size() ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(FooterBinding.inflate(inflater, parent, false));
        }
        return createViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(FooterBinding binding) {
            super(binding.getRoot());
        }
    }
}
