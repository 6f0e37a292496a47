/*
 * Hosts the favorites list page. It inflates the layout, binds its widgets, and hands a presenter
 * access to each widget through the CollectView getters, while the presenter does the loading and
 * display work. inflateViews builds rootView, onCreateView binds the fields, and initPresenter
 * creates the presenter. initViews then registers for pull-to-refresh, sets the title, calls
 * presenter.init and loads with code 70002. Afterwards every pull-to-refresh and every visible
 * transition loads with 70001, and the visible transition also runs a one-time login check and
 * records a page view under title. The presenter must exist and the widgets must be bound before
 * initViews, onRefresh or onVisible run.
 */
package com.selmelor.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.favorite.CollectView;
import com.selmelor.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.selmelor.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.selmelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.selmelor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selmelor.shoppingguide.util.common.LogUtil;
import com.selmelor.shoppingguide.util.common.LoginUtil;
import com.selmelor.shoppingguide.util.PageStatistics;

/**
 * Serves as the refresh listener registered on mSwipeToLoadLayout and as the CollectView passed to
 * CollectPresenterImpl.
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    //=====下拉刷新自定义控件相关
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //=====自定义刷新控件相关
    //自定义加载控件
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    //自定义出错控件
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    //==================================微调相关=======================================
    //页面首部返回布局
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    /**
     * Null until inflateViews runs. Each inflation replaces it, so every new view gets its own
     * instance.
     */
    protected d.h.b_2 helper;
    //RecyclerView控件
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    //=====通用-悬浮按钮
    //悬浮按钮布局
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    //当前/总数悬浮布局
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    //去顶部悬浮布局
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    //=====收藏夹页面相关=====
    //标题文本
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    //管理布局
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    //管理文本
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    //失效文本
    //整个布局
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    //CBX布局
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    //失效提醒
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    //文本
    //整个布局
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    //CBX布局
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    //全部提醒
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    //删除部分
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    //未登录部分
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    //======Presenter
    private CollectPresenter presenter;

    //页面名称
    private String title = "Title";

    //======当前fragment所属Activity
    //******接口

    /**
     * 返回所属Activity
     */
    @Override
    public Activity getHostActivity() {
        return this.getActivity();
    }

    /**
     * The getters from here down form the CollectView contract. Each returns its bound field as
     * is, so it yields null before ButterKnife.bind and after unbind. The presenter should call
     * them only while the view exists.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view. onRefresh, onVisible and initViews all
        // dereference presenter, so initPresenter must run before any of them.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getCollectInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getCollectAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    /**
     * 实例化Fragment
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag travels in the arguments bundle rather than through a constructor, because the
        // framework recreates fragments with the no-argument constructor and restores their
        // arguments.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and binding right after it sets every @Bind field
        // before the view is returned. A layout that lacks any bound id makes bind throw here.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * 销毁View
     */
    @Override
    public void onDestroyView() {
        // The base teardown runs before the fields are cleared, so code inside it can still reach
        // the bound widgets.
        super.onDestroyView();
        //取消注册ButterKnife
        ButterKnife.unbind(this);
    }

    /**
     * 创建fragment的view
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params; the base fragment
        // holds the view through rootView. helper is created here, so it is null until the view
        // exists.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new d.h.b_2();
    }

    //=====View点击事件
    @Override
    public void onClick(View view) {
        view.getId();
    }

    //==============================================下拉刷新相关======================================================
    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadData(70001);
    }

    //==============================================BaseFragment加载相关======================================================

    /**
     * 当前Fragment可见时的调用
     */
    @Override
    protected void onVisible() {
        //先写父类的onVisible()
        super.onVisible();
        //如果被创建
        if (this.isCreated) {

            // Runs only when the base flag isCreated is set. Visibility reloads with the same code
            // as pull-to-refresh (70001), while initViews uses 70002. The fragment only passes
            // these codes on and never interprets them.
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //检查是否登陆
            checkLogin();
            //页面统计
            PageStatistics.recordPageView(getContext(), title);

        }
    }

    /**
     * 当前Fragment不可见时的调用
     */
    @Override
    protected void onInvisible() {
        //先写父类的onInvisible()
        super.onInvisible();
        //如果被创建
        if (this.isCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Becomes true on the first checkLogin call whatever the login state. The login screen
     * therefore opens at most once per fragment instance, even if the user comes back still signed
     * out, and a new instance starts again at false.
     */
    private boolean loginChecked = false;

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Acts only when both base flags are set. initViews sets isPrepared just before it calls
        // this method.
        if (this.isVisible && this.isPrepared) {
            try {
                this.isVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    //续写初始化数据操作
    @Override
    protected void initViews() {
        //标记数据初始化完毕
        this.isPrepared = true;
        //注册下拉框架
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The same title feeds the header text and PageStatistics.recordPageView in onVisible. A
        // visibility event before initData records the default "Title".
        title = "我的收藏";
        tvGoodsListTitle.setText(title);


        // init is called before the first loadData. That first load passes 70002, which differs
        // from the 70001 used by refresh and visibility.
        presenter.init();
        presenter.loadData(70002);
        // Called last, after isPrepared was set at the top of this method, so its prepared check
        // passes here.
        lazyLoad();
    }

    @Override
    public void onResume() {
        //=====1、先调用父类方法
        super.onResume();
        //=====2、当前页面操作

        //如果被创建
        if (this.isCreated) {
        }

        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * 检查是否登陆
     */
    private void checkLogin() {
        if (!loginChecked) {
            // Reads login state through LoginUtil with this fragment's context. When the user is
            // signed out, the login activity is started from the host activity, and the fragment
            // does not wait for a result.
            if (!LoginUtil.isLogin(getContext())) {
                Intent intent = new Intent(this.getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

}
