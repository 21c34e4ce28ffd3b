package com.lorronia.weatherapp.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for widget.DeleteRecyclerView rows. The view type of a row is its layout id; the row
 * layout holds the sliding item_layout with the item_delete button at its end.
 */
public abstract class BaseSlidingDeleteAdapter<T> extends RecyclerView.Adapter<BaseSlidingDeleteAdapter.DeleteViewHolder<T>> {

    private final List<T> items;

    public BaseSlidingDeleteAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    protected abstract DeleteViewHolder<T> onCreateViewHolder(View view, int viewType);

    /**
     * Returns the layout id of the row for this item.
     */
    protected abstract int getItemViewType(T item, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(items.get(position), position);
    }

    @NonNull
    @Override
    public DeleteViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder<T> holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static abstract class DeleteViewHolder<T> extends RecyclerView.ViewHolder {

        public DeleteViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onBind(T item);
    }
}
