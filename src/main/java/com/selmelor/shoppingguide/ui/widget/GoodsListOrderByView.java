/*
 * Builds one equal-width label per sort and tracks the chosen one by index. select recolours every
 * label so that only the chosen one stands out. A tap on the chosen label does nothing; a tap on
 * another label selects it and passes its sort name to the listener, if one is set. getSort
 * returns the current name, which is "default" until the user taps another label.
 */
package com.selmelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;

/**
 * The order-by bar of a goods list: default, sales or price. A tap on another order tells the
 * listener, with the server's sort name.
 */
public class GoodsListOrderByView extends LinearLayout {
    /**
     * SORTS and LABELS are parallel arrays: index i gives both the sort name sent to the server
     * and the label text, so they must keep the same length and order.
     */
    private static final String[] SORTS = {"default", "sales", "price"};
    private static final int[] LABELS = {R.string.order_default, R.string.order_sales, R.string.order_price};
    private int selected;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < SORTS.length; i++) {
            final int index = i;
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != selected) {
                        select(index);
                        if (listener != null) {
                            listener.onOrderChanged(SORTS[index]);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly, one third each for the three sorts.
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting here only colours the first label; no listener is called, and none can be set
        // yet.
        select(0);
    }

    private void select(int index) {
        selected = index;
        // Every child is assumed to be one of the TextView labels added in the constructor.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    public String getSort() {
        return SORTS[selected];
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public interface OnOrderChangeListener {
        void onOrderChanged(String sort);
    }
}
