/*
 * Binds goods to item_goods cells that show the title and the price formatted through the
 * goods_price string. The adapter keeps its own list. setGoodsList copies the given goods into it
 * and redraws every cell, so the caller's list can change later without affecting what is shown.
 */
package com.selmelor.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods cell of every goods list: its title and price.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public void setGoodsList(List<NormGoodsBean> goods) {
        // Clearing first makes a new result replace the old one instead of appending to it; an
        // empty list leaves zero cells.
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        // The price is the format argument of goods_price, so that string sets how the number is
        // shown.
        holder.price.setText(holder.price.getResources().getString(R.string.goods_price, goods.getPrice()));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView price;

        GoodsHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
        }
    }
}
