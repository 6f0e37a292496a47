/*
 * Builds the pick page's grid from three requests per refresh: module titles, coupon times and
 * pick goods. One adapter lists the text rows, modules and then times, ahead of goods cells that
 * it hands to a GoodsListAdapter. The first refreshData attaches that adapter, the span lookup,
 * the scroll listener and the reload button. Every call then starts the three requests under a new
 * refresh number. Answers from an older refresh are dropped. The last of the three answers ends
 * the refresh, showing the error layout if any of them failed.
 */
package com.selmelor.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.home.IndexHomeRecyclerViews;
import com.selmelor.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.selmelor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selmelor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.selmelor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.selmelor.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick grid: full-width rows of the module titles and the coupon times, then the pick goods.
 */
public class PickPresenterImpl implements PickPresenter {
    private final IndexHomeRecyclerViews view;
    /**
     * Formatted module titles from the latest modules answer; kept apart from times so that either
     * answer can arrive first.
     */
    private final List<String> modules = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    /**
     * Concatenation of modules then times, rebuilt after every accepted answer; its size is the
     * number of text rows leading the grid.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Not attached to any view here; it supplies the goods list, its holders and its binding to
     * the outer adapter.
     */
    private final GoodsListAdapter goods = new GoodsListAdapter();
    /** refreshes counts the refreshes, so that only the latest one's answers are shown. */
    private int refreshes;
    /**
     * Answers still due in the current refresh, counting down from 3; failed remembers whether any
     * of them failed.
     */
    private int pending;
    private boolean failed;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            // Type 1 is a text row and type 0 a goods cell; with 2 rows, positions 0 and 1 are
            // text and position 2 is the first goods cell.
            return position < rows.size() ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Goods holders come from the goods adapter so that the cast in onBindViewHolder
            // holds. A text row inflates item_home_text into an anonymous subclass, since
            // ViewHolder is abstract.
            return type == 0 ? goods.onCreateViewHolder(parent, type) : new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < rows.size()) {
                ((TextView) holder.itemView).setText(rows.get(position));
            } else {
                // Goods positions are offset by the row count; with 3 rows, grid position 5 binds
                // goods item 2.
                goods.onBindViewHolder((GoodsListAdapter.GoodsHolder) holder, position - rows.size());
            }
        }

        @Override
        public int getItemCount() {
            return rows.size() + goods.getItemCount();
        }
    };

    public PickPresenterImpl(IndexHomeRecyclerViews view) {
        this.view = view;
    }

    @Override
    public void updateCurrentPosition(int position) {
        HomeFloatButton.show(view.getFloatButtonLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnCurrentNum(), view.getFloatBtnTotalNum(), view.getFloatToTopLayout(),
                view.getRecyclerView(), position);
    }

    private View errorLayout() {
        // The error layout is found among the swipe layout's siblings through its parent, not
        // through the view interface.
        return ((View) view.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
    }

    @Override
    public void refreshData() {
        // The adapter is null only before the first refresh, so the setup runs once and later
        // refreshes do not stack scroll or click listeners.
        if (view.getRecyclerView().getAdapter() == null) {
            view.getRecyclerView().setAdapter(adapter);
            view.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Text rows take two spans and goods cells one each, matching the row test in
                    // getItemViewType.
                    return position < rows.size() ? 2 : 1;
                }
            });
            view.getRecyclerView().addOnScrollListener(new HomeFloatButton() {
                @Override
                void onPosition(int position) {
                    updateCurrentPosition(position);
                }
            });
            errorLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reload tap goes back through the view's reloadData rather than straight
                    // to refreshData.
                    view.reloadData();
                }
            });
        }
        // pending must equal the number of requests started below; adding or removing one means
        // changing this 3.
        int refresh = ++refreshes;
        pending = 3;
        failed = false;
        ApiClient.get("home/modules", new TypeToken<List<HomePageModulesListBean>>() {
        }.getType(), new Part<List<HomePageModulesListBean>>(refresh) {
            @Override
            void show(List<HomePageModulesListBean> result) {
                modules.clear();
                for (HomePageModulesListBean module : result) {
                    HomePageModulesInfoBean info = module.getModule_info();
                    // Only modules with info and title_visible equal to 1 give a title row.
                    if (info != null && info.getTitle_visible() == 1) {
                        modules.add(string(R.string.pick_module_title, info.getTitle(), info.getSubtitle()));
                    }
                }
            }
        });
        ApiClient.get("home/coupon-times", ResponseGetCouponTimes.class, new Part<ResponseGetCouponTimes>(refresh) {
            @Override
            void show(ResponseGetCouponTimes result) {
                times.clear();
                for (ResponseGetCouponTimes.DataBean.TotalSavingBean time : result.getData().getTotal_saving()) {
                    // Each time value is multiplied by 1000 before formatting, with the coupon
                    // count as the second argument.
                    times.add(string(R.string.pick_coupon_time, time.getTime() * 1000, time.getCoupon_num()));
                }
            }
        });
        ApiClient.get("home/pick", HomePickGoods.class, new Part<HomePickGoods>(refresh) {
            @Override
            void show(HomePickGoods result) {
                // Replaces the goods list; the outer adapter is notified afterwards in onSuccess.
                goods.setGoodsList(result.getList());
            }
        });
    }

    private String string(int id, Object... args) {
        // Formats with the recycler's context, so it needs the recycler still attached.
        return view.getRecyclerView().getContext().getString(id, args);
    }

    /** One of a refresh's three answers; the last one ends the refresh, with the error layout if one failed. */
    private abstract class Part<T> implements ApiClient.Callback<T> {
        /**
         * The refresh this answer belongs to, compared with refreshes when the answer arrives.
         */
        private final int refresh;

        Part(int refresh) {
            this.refresh = refresh;
        }

        abstract void show(T result);

        @Override
        public void onSuccess(T result) {
            // The whole grid is redrawn after each accepted answer, so rows and goods stay in step
            // whatever order the three answers come in.
            if (current()) {
                show(result);
                rows.clear();
                rows.addAll(modules);
                rows.addAll(times);
                adapter.notifyDataSetChanged();
            }
            // Called whether or not the answer is current, because end makes its own current
            // check.
            end(false);
        }

        @Override
        public void onFailure(Exception e) {
            end(true);
        }

        private boolean current() {
            return refresh == refreshes && view.getRecyclerView() != null;
        }

        private void end(boolean failure) {
            if (current()) {
                // Failure is sticky within a refresh. For example, if modules succeeds, times
                // fails and pick succeeds, pending goes 3, 2, 1, 0 and the error layout shows even
                // though the goods are displayed.
                failed |= failure;
                if (--pending == 0) {
                    // A fully successful refresh also hides an error layout left by an earlier
                    // failed one.
                    errorLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                }
            }
        }
    }
}
