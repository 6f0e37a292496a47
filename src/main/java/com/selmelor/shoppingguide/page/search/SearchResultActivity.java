/*
 * Shows the goods found for one search word in a two-column grid. open turns the word into an API
 * path and passes it, with the word's name as the title, in the intent extras. onCreate binds the
 * views and calls load. load shows the loading state, fetches the path, and then switches to the
 * grid, the empty text or the error panel.
 */
package com.selmelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.NormGoodsBean;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The goods of a searched word, or an empty state when none match.
 */
public class SearchResultActivity extends Activity implements View.OnClickListener {
    /** The act of a category word, whose describe is its cid. */
    public static final int ACT_CATEGORY = 2;
    /**
     * Both extras are set only by open: the title fills the header, and the path is fetched again
     * on every load.
     */
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_PATH = "path";
    /**
     * The four state views of the page; show makes the one it is given visible and sets the other
     * three to GONE.
     */
    private static final int[] STATES = {R.id.recycler_search_result, R.id.tv_search_result_empty,
            R.id.linear_loading, R.id.linear_error_reload};
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public static void open(Activity from, Goods_Search_Hot_New word) {
        // A category word sends an empty kw plus its cid; for example, describe "5" gives
        // "goods?kw=&cid=5". Any other word sends its describe through ApiClient.encode as kw.
        String query = word.getAct() == ACT_CATEGORY ? "&cid=" + word.getDescribe() : ApiClient.encode(word.getDescribe());
        from.startActivity(new Intent(from, SearchResultActivity.class)
                .putExtra(EXTRA_TITLE, word.getName()).putExtra(EXTRA_PATH, "goods?kw=" + query));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.tv_search_result_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_search_result);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(adapter);
        load();
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the reload button get this listener, so any click other than
        // back is a reload.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else {
            load();
        }
    }

    private void load() {
        show(R.id.linear_loading);
        ApiClient.get(getIntent().getStringExtra(EXTRA_PATH), new TypeToken<List<NormGoodsBean>>() {}.getType(),
                new ApiClient.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(List<NormGoodsBean> goods) {
                        adapter.setGoodsList(goods);
                        // The adapter is filled before the state switches, so an empty result
                        // leaves an empty grid hidden behind the empty text.
                        show(goods.isEmpty() ? R.id.tv_search_result_empty : R.id.recycler_search_result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        show(R.id.linear_error_reload);
                    }
                });
    }

    private void show(int state) {
        for (int id : STATES) {
            findViewById(id).setVisibility(id == state ? View.VISIBLE : View.GONE);
        }
    }
}
