/*
 * A pager page shows the goods at the path in its arguments in a two-column grid. The static
 * showPages builds the pager's adapter from parallel title and path lists. A page loads only when
 * it is visible, its views are ready and its adapter is still empty, so after a non-empty answer
 * it does not load again. Paths starting with "ddq" are parsed as a round and flattened into
 * goods. Other paths are parsed as a plain goods list. Only the non-ddq pages attach the scroll
 * listener that drives IndexNineNewFragment's float views.
 */
package com.selmelor.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.NormGoodsBean;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.selmelor.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.selmelor.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selmelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.selmelor.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager page of the 9.9 tab (path goods?cid=&max_price=) or the flash-sale tab (path ddq?round=):
 * the path's goods in a two-column grid. The 9.9 pages drive IndexNineNewFragment's float button.
 */
public class GoodsPageFragment extends BaseFragment {
    /**
     * The view fields are set in initViews and replaced each time the page's views are rebuilt.
     */
    private RecyclerView recycler;
    private View errorLayout;
    private GoodsListAdapter adapter;
    private GridLayoutManager layoutManager;

    /** Shows one page per path in the pager, keeping the pages of paths it already shows. */
    public static void showPages(ViewPager pager, FragmentManager manager, final List<String> titles, final List<String> paths) {
        FragmentPagerAdapter pages = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                GoodsPageFragment page = new GoodsPageFragment();
                Bundle args = new Bundle();
                // The path is the page's only argument; isDdq and loadData both read it back.
                args.putString("path", paths.get(position));
                page.setArguments(args);
                return page;
            }

            @Override
            public long getItemId(int position) {
                // The item id comes from the path, so a path that moves to another position keeps
                // the fragment already made for it instead of getting a new one.
                return paths.get(position).hashCode();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles must have an entry for every position that paths has.
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return paths.size();
            }
        };
        // ViewPager.setAdapter goes back to page 0, so the shown index is saved and restored
        // across the swap.
        int current = pager.getCurrentItem();
        pager.setAdapter(pages);
        // False jumps without animation; if the new list is shorter, the pager limits the index to
        // its last page.
        pager.setCurrentItem(current, false);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler_goods_page);
        errorLayout = rootView.findViewById(R.id.linear_error_reload);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 4));
        adapter = new GoodsListAdapter();
        recycler.setAdapter(adapter);
        rootView.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Flash-sale pages leave the float views alone.
        if (!isDdq()) {
            recycler.addOnScrollListener(new FloatButton());
        }
        // Must be set before loadData, which returns early while it is false.
        isViewPrepared = true;
        loadData();
    }

    private boolean isDdq() {
        return getArguments().getString("path").startsWith("ddq");
    }

    @Override
    protected void loadData() {
        // A page with goods already shown does not request again; after an empty answer, the next
        // call loads again.
        if (!isVisibleToUser || !isViewPrepared || adapter.getItemCount() > 0) {
            return;
        }
        // The adapter and error layout current now are captured, so a late answer writes to the
        // objects of the views that made the request.
        final GoodsListAdapter shown = adapter;
        final View error = errorLayout;
        // The answer type is chosen by the path, and the callback takes Object so that one
        // callback serves both types.
        ApiClient.get(getArguments().getString("path"), isDdq() ? DdqNewDataBean.class
                : new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ApiClient.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                error.setVisibility(View.GONE);
                // instanceof picks the conversion: a round is flattened through ddqGoods, and
                // anything else is cast to a goods list.
                shown.setGoodsList(result instanceof DdqNewDataBean ? ddqGoods((DdqNewDataBean) result) : (List<NormGoodsBean>) result);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure keeps any goods already shown; the retry button calls loadData again.
                error.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A round's goods and their child goods, as goods cells. */
    private static List<NormGoodsBean> ddqGoods(DdqNewDataBean data) {
        Gson gson = new Gson();
        List<Object> items = new ArrayList<>();
        // A round without a list gives no goods.
        for (DdqNewListBean item : data.getList() == null ? new ArrayList<DdqNewListBean>() : data.getList()) {
            items.add(item);
            if (item.getList() != null) {
                // Child goods follow their parent. For example, A with children A1 and A2, then B,
                // gives A, A1, A2, B.
                items.addAll(item.getList());
            }
        }
        List<NormGoodsBean> goods = new ArrayList<>();
        for (Object item : items) {
            // Each item is converted through Gson's JSON tree, so only fields whose JSON names
            // match NormGoodsBean carry over.
            goods.add(gson.fromJson(gson.toJsonTree(item), NormGoodsBean.class));
        }
        return goods;
    }

    /** Current/total while scrolling, "to top" when still; shown once the first row has left. */
    private class FloatButton extends RecyclerView.OnScrollListener implements View.OnClickListener {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (dy == 0) {
                return; // a layout pass (also of pages out of sight), not the user's scroll
            }
            View numbers = IndexNineNewFragment.getFloatBtnNumLayout();
            ((TextView) numbers.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
            ((TextView) numbers.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(adapter.getItemCount()));
            // In two columns, positions 0 and 1 form the first row, so a first visible position of
            // 2 or more shows the button.
            IndexNineNewFragment.getFloatButton().setVisibility(layoutManager.findFirstVisibleItemPosition() > 1 ? View.VISIBLE : View.GONE);
            // Re-set on every scroll, so the to-top tap acts on the page scrolled last.
            IndexNineNewFragment.getFloatToTopLayout().setOnClickListener(this);
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int state) {
            boolean still = state == RecyclerView.SCROLL_STATE_IDLE;
            // The numbers show while moving and the to-top layout shows once the grid rests.
            IndexNineNewFragment.getFloatBtnNumLayout().setVisibility(still ? View.GONE : View.VISIBLE);
            IndexNineNewFragment.getFloatToTopLayout().setVisibility(still ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            recycler.scrollToPosition(0);
            // Expands the app bar as well, so the header comes back with the top of the grid.
            IndexNineNewFragment.appBarLayout.setExpanded(true);
            IndexNineNewFragment.getFloatButton().setVisibility(View.GONE);
        }
    }
}
