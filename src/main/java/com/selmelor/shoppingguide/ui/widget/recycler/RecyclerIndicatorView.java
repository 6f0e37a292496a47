/*
 * Shows flash-sale round labels in a horizontal RecyclerView and keeps one of them marked
 * selected. setRounds installs a Labels adapter over the given texts. select(position) lets the
 * owner move the mark and scroll to it, while a tap on a label moves the mark itself and then
 * reports the position to the listener. The selected index lives only in the adapter, so a new
 * setRounds call starts again at the first label.
 */
package com.selmelor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;

import java.util.List;

/**
 * The round indicator of the flash-sale tab: a horizontal row of round labels, the selected one
 * marked selected; a tap selects a label and tells the listener.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void setRounds(List<String> rounds, OnLabelClickListener listener) {
        setAdapter(new Labels(R.layout.item_ddq_round, rounds, listener));
    }

    /**
     * Needs setRounds first: before it, getAdapter() is null and this call fails.
     */
    public void select(int position) {
        ((Labels) getAdapter()).select(position);
        scrollToPosition(position);
    }

    public interface OnLabelClickListener {
        void onLabelClick(int position);
    }

    /** Text labels, each a TextView cell of the given layout. */
    public static class Labels extends Adapter<ViewHolder> {
        private final int layout;
        private final List<String> labels;
        private final OnLabelClickListener listener;
        private int selected;

        public Labels(int layout, List<String> labels, OnLabelClickListener listener) {
            this.layout = layout;
            this.labels = labels;
            this.listener = listener;
        }

        /**
         * Rebinds every cell, so the old label loses its selected state and the new one gains it.
         */
        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView label = (TextView) holder.itemView;
            label.setText(labels.get(position));
            label.setSelected(position == selected);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than the bound one, which can be out
                    // of date after the list changes.
                    int position = holder.getAdapterPosition();
                    select(position);
                    listener.onLabelClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }
}
