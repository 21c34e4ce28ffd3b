/*
 * Builds a RecyclerView list of tabs from a list of TabItemEntity: each row is inflated from
 * item_tab, the holder binds its views through ButterKnife, and the row shows the image and name
 * of the entity at the same position.
 */
package com.lorronia.weatherapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseRecyclerViewAdapter;
import com.lorronia.weatherapp.entity.TabItemEntity;

import java.util.List;

public class TabItemAdapter extends BaseRecyclerViewAdapter<TabItemAdapter.ViewHolder> {

    private List<TabItemEntity> tabItemEntities;

    public TabItemAdapter(List<TabItemEntity> tabItemEntities) {
        this.tabItemEntities = tabItemEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // keeps the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        return new ViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TabItemEntity tabItemEntity = tabItemEntities.get(position);
        holder.imgTab.setImageResource(tabItemEntity.getImgId());
        holder.tvTab.setText(tabItemEntity.getItemName());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return tabItemEntities == null ? 0 : tabItemEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tab)
        ImageView imgTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;

        ViewHolder(View itemView, TabItemAdapter tabItemAdapter) {
            super(itemView);
            // Fills imgTab and tvTab from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
