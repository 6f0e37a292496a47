/*
 * Drives the favourites page. init attaches the adapter and routes every click, goods rows in
 * manage mode included, to onClick. loadData checks sign-in and then fetches collect with the
 * token, and a delete calls collect/delete with the selected ids; one callback answers both and
 * refreshes the list. The selection lives in the adapter's selected set, and every change to it
 * ends in showCounts. Callbacks treat a null not-login layout as the view being gone and then do
 * nothing.
 */
package com.selmelor.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.NormGoodsBean;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.favorite.CollectListAdapter;
import com.selmelor.shoppingguide.page.favorite.CollectView;
import com.selmelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.selmelor.shoppingguide.util.common.LoginUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's favourites from the server; manage mode selects goods (all, the invalid
 * ones, or row by row) and deletes them.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {
    /**
     * Built once, so each request hands Gson the same list type.
     */
    private static final Type GOODS_LIST = new TypeToken<List<NormGoodsBean>>() {
    }.getType();
    private final CollectView view;
    private final CollectListAdapter adapter = new CollectListAdapter(this);

    /**
     * Shared by load and delete, so the server's reply to a delete is taken as the new list.
     */
    private final ApiClient.Callback<List<NormGoodsBean>> listCallback = new ApiClient.Callback<List<NormGoodsBean>>() {
        @Override
        public void onSuccess(List<NormGoodsBean> goods) {
            // A null layout means the view was torn down while the request ran.
            if (view.getNotLoginLayout() != null) {
                show(goods);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (view.getNotLoginLayout() == null) {
                return;
            }
            // Clears both loading indicators before showing the error layout, whose button is the
            // way to retry.
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    };

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView list = view.getGoodsListView();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        list.setAdapter(adapter);
        // The login button sits inside the not-login layout, so it is looked up there.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        view.getCollectManageText().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnClickListener(this);
        view.getCheckboxCollectInvalid().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
    }

    /** 70002 is the first load, which shows the loading layout; 70001 reloads quietly. */
    @Override
    public void loadData(int requestCode) {
        Activity activity = view.getHostActivity();
        // Without an activity or layout the page is not attached, so nothing is shown or fetched.
        if (activity == null || view.getNotLoginLayout() == null) {
            return;
        }
        boolean signedIn = LoginUtil.isLogin(activity);
        view.getNotLoginLayout().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        if (!signedIn) {
            // Signed out, an empty list hides the manage bar and leaves manage mode.
            show(new ArrayList<NormGoodsBean>());
            return;
        }
        // Other codes, such as 70001, keep the current list in view while the fetch runs.
        if (requestCode == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The token is URL-encoded because it goes into the query string.
        ApiClient.get("collect?token=" + ApiClient.encode(LoginUtil.getToken(activity)), GOODS_LIST, listCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_login:
                v.getContext().startActivity(new Intent(v.getContext(), UserLoginActivity.class));
                break;
            case R.id.btn_error_reload:
                view.getErrorReloadLayout().setVisibility(View.GONE);
                loadData(70002);
                break;
            case R.id.tv_collect_manage:
                // Toggles manage mode; each switch also clears the selection.
                setManage(!adapter.manage);
                break;
            case R.id.checkbox_collect_all:
                // The checkbox has already flipped by the time its click listener runs, so
                // isChecked is the requested state.
                select(false, view.getCheckboxCollectAll().isChecked());
                break;
            case R.id.checkbox_collect_invalid:
                select(true, view.getCheckboxCollectInvalid().isChecked());
                break;
            case R.id.linear_collect_delete:
                delete(v);
                break;
            default: // a goods row in manage mode
                String id = ((NormGoodsBean) v.getTag()).getId();
                // remove returns false when the id was not selected, so this toggles it: a
                // selected id is removed, any other id is added.
                if (!adapter.selected.remove(id)) {
                    adapter.selected.add(id);
                }
                showCounts();
        }
    }

    private void show(List<NormGoodsBean> goods) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        adapter.setGoodsList(goods);
        view.getCollectManageLayout().setVisibility(goods.isEmpty() ? View.GONE : View.VISIBLE);
        // Keeps manage mode only while goods remain; an empty list leaves it, which also clears
        // the selection.
        setManage(adapter.manage && !goods.isEmpty());
    }

    private void setManage(boolean manage) {
        // The selection is cleared only on a real change, so a reload in manage mode keeps it,
        // trimmed by setGoodsList.
        if (manage != adapter.manage) {
            adapter.manage = manage;
            adapter.selected.clear();
        }
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getCollectDeleteLayout().setVisibility(visibility);
        view.getAllBaseLayout().setVisibility(visibility);
        view.getInvalidBaseLayout().setVisibility(visibility);
        view.getCollectManageText().setText(manage ? R.string.collect_manage_done : R.string.collect_manage);
        // showCounts also redraws the rows, which shows or hides their checkboxes.
        showCounts();
    }

    /** Selects (or unselects) every goods, or only the invalid ones. */
    private void select(boolean invalidOnly, boolean on) {
        for (NormGoodsBean goods : adapter.goodsList) {
            // With invalidOnly, valid goods keep their state; e.g. unchecking the invalid box
            // leaves selected valid goods selected.
            if (!invalidOnly || goods.getOverdue() == 1) {
                if (on) {
                    adapter.selected.add(goods.getId());
                } else {
                    adapter.selected.remove(goods.getId());
                }
            }
        }
        showCounts();
    }

    /** The counts are of all and of invalid goods; a box is checked when all it counts are selected. */
    private void showCounts() {
        int all = adapter.goodsList.size();
        int invalid = 0;
        int invalidSelected = 0;
        for (NormGoodsBean goods : adapter.goodsList) {
            if (goods.getOverdue() == 1) {
                invalid++;
                if (adapter.selected.contains(goods.getId())) {
                    invalidSelected++;
                }
            }
        }
        view.getCollectAllNumText().setText(String.valueOf(all));
        view.getCollectInvalidNumText().setText(String.valueOf(invalid));
        // Example: 5 goods with all 5 selected checks it; an empty list never checks it.
        view.getCheckboxCollectAll().setChecked(all > 0 && adapter.selected.size() == all);
        // Example: 3 goods, 1 of them overdue and selected, checks the invalid box but not the all
        // box.
        view.getCheckboxCollectInvalid().setChecked(invalid > 0 && invalidSelected == invalid);
        // Redraws every row so the checkboxes follow selected.
        adapter.notifyDataSetChanged();
    }

    private void delete(View v) {
        // With nothing selected, only a toast is shown and no request is sent.
        if (adapter.selected.isEmpty()) {
            Toast.makeText(v.getContext(), R.string.collect_select_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // The ids go as one comma-joined, URL-encoded parameter in the set's iteration order,
        // which has no fixed sequence.
        ApiClient.get("collect/delete?token=" + ApiClient.encode(LoginUtil.getToken(v.getContext()))
                + "&ids=" + ApiClient.encode(TextUtils.join(",", adapter.selected)), GOODS_LIST, listCallback);
    }
}
