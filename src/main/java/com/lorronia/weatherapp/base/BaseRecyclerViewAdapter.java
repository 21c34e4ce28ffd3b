package com.lorronia.weatherapp.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the app's plain RecyclerView adapters.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
