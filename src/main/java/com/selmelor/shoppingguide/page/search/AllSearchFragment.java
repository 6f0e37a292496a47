/*
 * Shows the all-search header (back button, keyword edit field and keyword text) and hands its
 * widgets to an AllSearchPresenter through getter methods. initRootView inflates the layout,
 * onCreateView binds the views, initPresenter builds the presenter, and initViews wires the back
 * button, marks the view prepared and calls loadData. That last call needs the presenter to exist
 * already. When the page becomes visible, and on a later resume while still visible, clipboard
 * text that differs from the last stored keyword is offered as a search in a confirm dialog.
 * setKeyword fills both keyword views and passes the word to the presenter.
 */
package com.selmelor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.cache.prefs.LastSearchStore;
import com.selmelor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selmelor.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.selmelor.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.selmelor.shoppingguide.ui.fragment.base.BaseFragment;
import com.selmelor.shoppingguide.ui.widget.CleanableEditText;
import com.selmelor.shoppingguide.ui.widget.dialog.ConfirmDialog.ConfirmDialogBuilder;
import com.selmelor.shoppingguide.util.system.ClipboardText;
import com.selmelor.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Class: 搜索页面
 *
 */

public class AllSearchFragment
        extends BaseFragment
        implements OnLoadMoreListener,
        OnItemClickListener,
        AllSearchView {
    /**
     * True from onVisible until onInvisible; while it is false, onResume skips the clipboard
     * check, so a hidden page never shows the dialog.
     */
    private boolean resumed = false;
    /**
     * Built in initPresenter; loadData and setKeyword call it without a null check, so they must
     * not run first.
     */
    private AllSearchPresenter presenter;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * The key is stored in the arguments bundle under "category_tag".
     */
    public static AllSearchFragment newInstance(String key){
        Bundle args = new Bundle();
        args.putString("category_tag", key);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page name reported to StatAgent.onPageStart.
     */
    private static String tag = AllSearchFragment.class.getSimpleName();

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the result is kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after super.onCreateView fills the @Bind fields from the returned view, so those
        // fields are null before this point and again after onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }
    // Offers a search for new clipboard text that differs from the last stored keyword
    private void promptClipboardKeyword() {
        // lastKeyword is used as the receiver of equals, so the store must return non-null; a null
        // or empty clipboard text is ignored.
        String lastKeyword = LastSearchStore.getLastSearchKeyword();
        String clipboardKeyword = ClipboardText.getText();
        if (!lastKeyword.equals(clipboardKeyword) && clipboardKeyword != null && !clipboardKeyword.equals("")) {
            showKeywordDialog(clipboardKeyword);
            // The text is saved right after the dialog is shown, so it is offered once whether the
            // user confirms or cancels. Example: copy "bag", the page becomes visible and the
            // dialog appears, and "bag" is stored; on the next resume both strings match and
            // nothing appears.
            LastSearchStore.saveLastSearchKeyword(clipboardKeyword);
        }
    }

    private void showKeywordDialog(final String keyword) {
        // Without a host activity no dialog is shown, yet the caller still saves the keyword.
        if (mActivity != null) {
            String message = "" + keyword + "";
            SpannableString span = new SpannableString(message);
            // Colours the message from offset 6 up to two characters before its end.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6,
                    message.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(mActivity);
            builder.setMessage(span);
            // Confirming dismisses the dialog and builds a search word with act 1 and the keyword
            // as both name and description, the same shape setKeyword builds, then passes it to
            // presenter.searchWord if a presenter exists.
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                    word.setAct(1);
                    word.setName(keyword);
                    word.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchWord(word);
                    }
                }
            });
            // Cancelling only closes the dialog; the keyword stays saved, so it is not offered
            // again.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first check happens in onVisible; this one runs only on resumes while the page is
        // still visible, such as a return from another app after copying text.
        if (resumed) {
            promptClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only once the page has been visible.
        if (hasBeenVisible){
            StatAgent.onPageEnd();
        }
        resumed = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The check runs before resumed is set. If onResume follows right away, the keyword has
        // just been saved, so the same text does not bring up a second dialog.
        promptClipboardKeyword();
        resumed = true;
        StatAgent.onPageStart(tag);
    }

    @Override
    protected void loadData() {
        // Both flags must be true. initViews sets isViewPrepared and calls this, so data loads at
        // once if the page is already visible. Nothing stops a repeat: each call with both flags
        // true calls initData again.
        if (isVisibleToUser && isViewPrepared) {
            presenter.initData();
        }
    }

    @Override
    protected void initViews() {
        // Hides the soft keyboard from the edit field before finishing the host activity; the null
        // check covers a click arriving after unbind.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });
        // The flag is set only after the listener is wired, so loadData never runs against a
        // half-prepared view.
        isViewPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }
    @Override
    public void onLoadMore() {

    }
    /**
     * 获取搜索关键词
     *
     * @return String
     */
    public String getKeyword() {
        // Returns the edit text trimmed, or "" once the views are unbound; for example "  bag "
        // gives "bag".
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
        }
        keyword = keyword.trim();
        return keyword;
    }
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }
    /**
     * These getters give the presenter the bound widgets; each returns null before binding and
     * after onDestroyView.
     */
    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }
    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }
    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }
    @Override
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }
    public void setKeyword(String keyword) {
        // Null and "" are rejected, but a keyword made only of spaces passes, since it is not
        // trimmed. Both views and the presenter are used without null checks. Example: "bag" puts
        // "bag" in both views, places the cursor at offset 3 and calls applyKeyword with name and
        // description "bag".
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setAct(1);
            word.setName(keyword);
            word.setDescribe(keyword);

            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length()); //将焦点定位到文字的末尾

            presenter.applyKeyword(word);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the click listener and getKeyword check
        // edtSearchKeyword for null.
        ButterKnife.unbind(this);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
