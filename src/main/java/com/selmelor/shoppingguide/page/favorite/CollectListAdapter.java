/*
 * Shows the favourites list for the presenter, which changes the public goodsList, selected and
 * manage fields directly and then redraws the list. Each row shows the title, marked invalid when
 * overdue is 1, and the price. In manage mode only, it also shows a checkbox that is checked when
 * the row's goods id is in selected. Row clicks reach the listener only in manage mode, and the
 * row's tag carries its goods so the listener can read the id.
 */
package com.selmelor.shoppingguide.page.favorite;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites list: the goods cell with a checkbox in manage mode, where a tap on a row goes to
 * the given listener (the row's tag is its goods).
 */
public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.Holder> {
    /**
     * The presenter reads this when it counts and selects goods, and replaces it through
     * setGoodsList.
     */
    public final List<NormGoodsBean> goodsList = new ArrayList<>();
    /** Ids of the selected goods. */
    public final Set<String> selected = new HashSet<>();
    /**
     * True while the list is in manage mode; the presenter flips it and clears selected on each
     * change.
     */
    public boolean manage;
    private final View.OnClickListener onRowClick;

    public CollectListAdapter(View.OnClickListener onRowClick) {
        this.onRowClick = onRowClick;
    }

    /** Keeps the selection of the goods that are still listed. */
    public void setGoodsList(List<NormGoodsBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        Set<String> ids = new HashSet<>();
        for (NormGoodsBean g : goods) {
            ids.add(g.getId());
        }
        // Drops ids that are no longer listed, so a reload after a delete leaves no stale
        // selection; e.g. selected {1, 3} with new goods 1, 2 keeps {1}.
        selected.retainAll(ids);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        Resources res = holder.itemView.getResources();
        holder.title.setText(goods.getOverdue() == 1
                ? res.getString(R.string.collect_invalid_title, goods.getTitle()) : goods.getTitle());
        holder.price.setText(res.getString(R.string.goods_price, goods.getPrice()));
        holder.check.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The checked state comes from selected on every bind, so a recycled row never keeps
        // another row's check.
        holder.check.setChecked(selected.contains(goods.getId()));
        holder.itemView.setTag(goods);
        // Outside manage mode the listener is cleared, so a tap on a recycled row no longer
        // toggles the selection.
        holder.itemView.setOnClickListener(manage ? onRowClick : null);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final CheckBox check;

        Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            check = (CheckBox) view.findViewById(R.id.cbx_collect_goods);
        }
    }
}
