/*
 * Hosts the five bottom tabs in one container. Each tab's fragment is created the first time it is
 * chosen, and after that it is only hidden and shown, so a tab keeps its state while away. A
 * launch with a category id stores the id and marks a push jump as pending; onHomeRefresh later
 * applies it. The back key goes to the shown tab for the home, nine and flash-sale tabs, while the
 * other tabs use the default handling.
 */
package com.selmelor.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selmelor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.selmelor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.selmelor.shoppingguide.page.index.home.IndexHomeFragment;
import com.selmelor.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.selmelor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.selmelor.shoppingguide.store.push.CategoryIdStore;

/**
 * 首页: the five tabs of the bottom bar, shown one at a time.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {
    /** The launch intent's extra that names a pushed category. */
    public static final String EXTRA_CATEGORY_ID = "category_id";
    /** Set by a push that names a category, until the home tab has jumped to it. */
    public static boolean pushJumpPending = false;

    /**
     * This order fixes each tab's index; createTab and onKeyDown switch on the same positions, 0
     * for home through 4 for collect.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_editor, R.id.tv_index_tab_collect};
    /**
     * Each slot stays null until its tab is first shown; slot 0 is filled in onCreate.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 until the first showTab; onKeyDown's default branch covers that value.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String categoryId = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
        if (categoryId != null) {
            // The id is stored and the flag set here; the jump itself goes through onHomeRefresh.
            CategoryIdStore.setCategoryId(categoryId);
            pushJumpPending = true;
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The home tab is shown first, so tabs[0] is set for refreshIndexData.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The ids are distinct, so at most one index matches.
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            // Hides every other tab that has been added; tabs that were never added need nothing.
            if (tab != null && tab != tabs[index] && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        // A tab is added only once; later visits show it again with its existing views.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.frame_index_content, tabs[index]);
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
        currentTab = index;
        // Marks only the chosen tab's label as selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance("tab_home");
            case 1:
                return IndexNineNewFragment.newInstance("tab_nine");
            case 2:
                return IndexDdqNewFragment.newInstance("tab_ddq");
            case 3:
                return IndexEditorSayFragment.newInstance("tab_editor");
            // Index 4, and any other value, falls to the collect tab.
            default:
                return IndexCollectFragment.newInstance("tab_collect");
        }
    }

    /**
     * The shown tab's key method says whether it handled the key; the app closes when it did not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (currentTab) {
            case 0:
                handled = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // The event is reported as consumed either way; when the tab did not handle it, the
        // activity finishes.
        if (!handled) {
            finish();
        }
        return true;
    }

    /** Called when the home pick page is pulled to refresh: applies a pending push jump. */
    public void onHomeRefresh() {
        IndexHomeFragment.handlePushJump();
    }

    /** Reloads the home float ad. */
    public void refreshIndexData() {
        // Casts slot 0, which onCreate always fills with the home fragment.
        new TodayClassifyPresenter((IndexHomeFragment) tabs[0]).loadFloatAd();
    }
}
