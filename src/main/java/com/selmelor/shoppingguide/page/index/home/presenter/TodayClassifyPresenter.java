package com.selmelor.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.model.db.Today_Classify;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.home.HomeCategoryFragment;
import com.selmelor.shoppingguide.page.index.home.HomePickFragment;
import com.selmelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.selmelor.shoppingguide.page.index.home.IndexHomeViewHost;
import com.selmelor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selmelor.shoppingguide.page.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home categories into the tab strip, the pager and the deploy pop, and the float ad.
 */
public class TodayClassifyPresenter {
    /** The categories last loaded, the pick page first. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final IndexHomeViewHost view;

    public TodayClassifyPresenter(IndexHomeViewHost view) {
        this.view = view;
    }

    /** Starts from an empty list; the error layout's button loads the list and the float ad again. */
    public void initData() {
        todayClassifyList = new ArrayList<>();
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassifyList();
                loadFloatAd();
            }
        });
    }

    public void loadClassifyList() {
        ApiClient.get("classify", new TypeToken<List<Today_Classify>>() {
        }.getType(), new ApiClient.Callback<List<Today_Classify>>() {
            @Override
            public void onSuccess(List<Today_Classify> result) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // An unchanged list leaves the pages as they are (a pull-to-refresh reloads it).
                if (!new Gson().toJson(result).equals(new Gson().toJson(todayClassifyList))) {
                    todayClassifyList = result;
                    view.getViewPager().getAdapter().notifyDataSetChanged();
                    view.getTabLayout().setViewPager(view.getViewPager());
                }
                IndexHomeFragment.handlePushJump();
            }

            @Override
            public void onFailure(Exception e) {
                // Pages already there stay; each shows its own failed request.
                if (todayClassifyList.isEmpty()) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Page 0 is the pick page, then one page per category; a state adapter makes fresh pages. */
    public void initPager() {
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                Today_Classify classify = todayClassifyList.get(position);
                return position == 0 ? HomePickFragment.newInstance(classify.getName())
                        : HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return todayClassifyList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The pick page has its own label left of the strip.
                return position == 0 ? "" : todayClassifyList.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void setupDeployGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_text, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    /** The float ad is the module that has a close button. */
    public void loadFloatAd() {
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        ApiClient.get("home/modules", new TypeToken<List<HomePageModulesListBean>>() {
        }.getType(), new ApiClient.Callback<List<HomePageModulesListBean>>() {
            @Override
            public void onSuccess(List<HomePageModulesListBean> result) {
                boolean found = false;
                for (HomePageModulesListBean module : result) {
                    found |= module.getModule_info() != null && module.getModule_info().getClose_btn() == 1;
                }
                view.getDragFloatView().setVisibility(found ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
