/*
 * Drives the search page through DtkSearchView. loadData fetches the hot words and the categories
 * and reads the stored history, each into its own tag section. Typing fetches suggestions into a
 * list under the box. Every route to a search (tag, suggestion, search button or Enter) ends in
 * searchWord. When that search goes ahead, searchWord hides the suggestions and redraws the
 * history that SearchWords.search has just added to. initViews must run after the views exist.
 */
package com.selmelor.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.reflect.TypeToken;
import com.selmelor.shoppingguide.cache.prefs.SearchHistoryStore;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;

import com.selmelor.shoppingguide.model.db.Today_Classify;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.search.DtkSearchView;
import com.selmelor.shoppingguide.page.search.SearchResultActivity;
import com.selmelor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DtkSearchPresenterImpl implements DtkSearchPresenter, View.OnClickListener, TextWatcher,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener, TagFlowLayout.OnTagClickListener {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        view.getEdtSearchKeyword().addTextChangedListener(this);
        view.getEdtSearchKeyword().setOnEditorActionListener(this);
        view.getLinearRightIconSearch().setOnClickListener(this);
        view.getLinearSearchTvBac().setOnClickListener(this);
        view.getLinearClearHistory().setOnClickListener(this);
        view.getListRelativeSearchWord().setOnItemClickListener(this);
        view.getFlowlayoutSearchHot().setOnTagClickListener(this);
        view.getFlowlayoutSearchCategory().setOnTagClickListener(this);
        view.getFlowlayoutSearchHistory().setOnTagClickListener(this);
    }

    @Override
    public void loadData() {
        ApiClient.get("search/hot", new TypeToken<List<Goods_Search_Hot_New>>() {}.getType(),
                new ApiClient.Callback<List<Goods_Search_Hot_New>>() {
                    @Override
                    public void onSuccess(List<Goods_Search_Hot_New> words) {
                        fill(view.getLinearHotList(), view.getFlowlayoutSearchHot(), words);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed request passes null, which hides the section just as an empty
                        // list does.
                        fill(view.getLinearHotList(), view.getFlowlayoutSearchHot(), null);
                    }
                });
        ApiClient.get("classify", new TypeToken<List<Today_Classify>>() {}.getType(),
                new ApiClient.Callback<List<Today_Classify>>() {
                    @Override
                    public void onSuccess(List<Today_Classify> classify) {
                        // Each category becomes a word with the category act and its cid as
                        // describe, so SearchResultActivity.open queries by cid. For example, cid
                        // 7 gives describe "7" and the URL part "&cid=7".
                        List<Goods_Search_Hot_New> words = new ArrayList<>();
                        for (Today_Classify category : classify) {
                            if (category.getCid() != 0) { // 0 is the pick page
                                Goods_Search_Hot_New word = SearchWords.word(category.getName());
                                word.setAct(SearchResultActivity.ACT_CATEGORY);
                                word.setDescribe(String.valueOf(category.getCid()));
                                words.add(word);
                            }
                        }
                        fill(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), words);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        fill(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), null);
                    }
                });
        // The history needs no request, so it is drawn right away while both fetches are still
        // pending.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Called again after every search and after a clear, so the history tags follow the store.
        fill(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), SearchHistoryStore.getHistory());
    }

    @Override
    public void searchWord(Goods_Search_Hot_New word) {
        if (SearchWords.search(view.getHostActivity(), view.getEdtSearchKeyword(), view.getLinearSearchTvBac(),
                view.getTvSearchKeyword(), word)) {
            // Runs only when SearchWords.search went ahead. For a blank word it shows a toast and
            // returns false, leaving the page unchanged.
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            refreshData();
        }
    }

    private void fill(LinearLayout section, TagFlowLayout flow, List<Goods_Search_Hot_New> words) {
        if (section == null) {
            return; // the page has gone
        }
        // A null list (a failed request) or an empty one hides the section; any words show it.
        section.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, Goods_Search_Hot_New word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word.getName());
                // The word rides on its tag view, so onTagClick gets it back without an index into
                // the list.
                tag.setTag(word);
                return tag;
            }
        });
    }

    @Override
    public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
        // One handler serves the hot, category and history sections. Because each tag carries its
        // full word, category tags keep their act and cid.
        searchWord((Goods_Search_Hot_New) tag.getTag());
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // Suggestions arrive as plain strings, so each one becomes an act-1 keyword word through
        // SearchWords.word.
        searchWord(SearchWords.word((String) parent.getItemAtPosition(position)));
    }

    @Override
    public void onClick(View v) {
        // This listener is set on three views in initViews: clear-history, the title strip and the
        // search button. The else branch serves the search button and the call from
        // onEditorAction.
        if (v == view.getLinearClearHistory()) {
            SearchHistoryStore.clear();
            refreshData();
        } else if (v == view.getLinearSearchTvBac()) {
            SearchWords.edit(view.getEdtSearchKeyword(), v);
        } else {
            searchWord(SearchWords.word(view.getEdtSearchKeyword().getText().toString()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (SearchWords.searches(event)) {
            // The search button is passed rather than the editor, so onClick reaches its search
            // branch.
            onClick(view.getLinearRightIconSearch());
        }
        // Returning true consumes every editor action, including the key-up of Enter, which
        // searches rejects.
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed so that blank input counts as empty: it hides the suggestions and
        // sends no request.
        final String keyword = s.toString().trim();
        if (keyword.isEmpty()) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        // Each edit sends its own request. A response is matched against the current box text in
        // onSuccess, not against the order of the requests.
        ApiClient.get("search/suggest?kw=" + ApiClient.encode(keyword), new TypeToken<List<String>>() {}.getType(),
                new ApiClient.Callback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> words) {
                        CleanableEditText edt = view.getEdtSearchKeyword();
                        // too late: the page has gone, the word was searched or the box changed
                        if (edt == null || !edt.isShown() || !keyword.equals(edt.getText().toString().trim())) {
                            return;
                        }
                        view.getLayoutSearchWordRelative().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                        view.getListRelativeSearchWord().setAdapter(
                                new ArrayAdapter<>(edt.getContext(), android.R.layout.simple_list_item_1, words));
                    }

                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int before, int count, int after) {
    }
}
