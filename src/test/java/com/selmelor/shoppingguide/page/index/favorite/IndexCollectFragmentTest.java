/*
 * Tests the favourites tab of IndexActivity: the not-signed-in layout and its route to
 * UserLoginActivity, and signing in with a wrong and a right password. It also covers the manage
 * mode, whose all, invalid and per-row boxes select goods for deletion, and the error layout after
 * a failed load. Each test starts a fresh server, builds the activity and opens the tab. click,
 * shown, signIn and counts wrap the repeated steps, and every click idles the main looper once so
 * its effects reach the next assertion.
 */
package com.selmelor.shoppingguide.page.index.favorite;

import static com.selmelor.shoppingguide.StandInServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.StandInServerSupport;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;
import com.selmelor.shoppingguide.page.personal.login.UserLoginActivity;
import com.selmelor.shoppingguide.util.common.LoginUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen, so all five rows are laid out as list children, which counts() reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class IndexCollectFragmentTest {
    private HttpServer server;
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private View tab;
    private RecyclerView list;

    @Before
    public void openTheTab() throws Exception {
        server = StandInServerSupport.start();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        waitFor(() -> true);
        // Index 1 because the home fragment, added first, sits at 0.
        tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        list = tab.findViewById(R.id.swipe_target);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void click(int id) {
        View v = tab.findViewById(id);
        (v != null ? v : activity.findViewById(id)).performClick();
        waitFor(() -> true);
    }

    private void shown(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, tab.findViewById(id).getVisibility());
        }
    }

    private UserLoginActivity signIn(String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // 0 is View.VISIBLE: the wait ends when the login closes or shows its error.
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.tv_login_error).getVisibility() == 0);
        // Pausing and resuming the index activity gives the tab a resume after the sign-in.
        controller.pause().resume();
        // A failed sign-in leaves no token and ends the wait at once; otherwise it waits for rows.
        waitFor(() -> !LoginUtil.isLogin(login) || list.getAdapter().getItemCount() > 0);
        return login;
    }

    /** The counts and boxes (x: checked) of all and invalid, then each row's box. */
    private String counts() {
        // Reads for example "5-2x -x-x-": five goods with the all box unchecked, two invalid with
        // their box checked, then the five row boxes.
        waitFor(() -> true);
        String s = ((TextView) tab.findViewById(R.id.tv_collect_all_num)).getText() + box(tab, R.id.checkbox_collect_all)
                + ((TextView) tab.findViewById(R.id.tv_collect_invalid_num)).getText() + box(tab, R.id.checkbox_collect_invalid) + " ";
        for (int i = 0; i < list.getChildCount(); i++) {
            s += box(list.getChildAt(i), R.id.cbx_collect_goods);
        }
        return s;
    }

    private static String box(View parent, int id) {
        return ((CheckBox) parent.findViewById(id)).isChecked() ? "x" : "-";
    }

    @Test
    public void signInListSelectTheInvalidOnesAndDelete() {
        shown(View.VISIBLE, R.id.linear_not_login);
        click(R.id.tv_index_tab_home);
        click(R.id.tv_index_tab_collect);
        click(R.id.btn_to_login);
        for (int i = 0; i < 2; i++) { // once by itself, once by the button
            assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // getNextStartedActivity takes intents off a queue, so null here means exactly two logins
        // were started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        UserLoginActivity wrong = signIn("654321");
        assertEquals(wrong.getString(R.string.login_wrong), ((TextView) wrong.findViewById(R.id.tv_login_error)).getText());
        assertFalse(wrong.isFinishing() || LoginUtil.isLogin(wrong));
        signIn("123456");
        shown(View.GONE, R.id.linear_not_login);

        click(R.id.tv_collect_manage);
        shown(View.VISIBLE, R.id.linear_collect_delete, R.id.linear_all_base, R.id.linear_invalid_base);
        click(R.id.checkbox_collect_invalid);
        // Checking invalid selects only the invalid rows, indices 1 and 3.
        assertEquals("5-2x -x-x-", counts());
        click(R.id.linear_collect_delete);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Deleting the two invalid rows leaves three, none invalid, with all boxes clear.
        assertEquals("3-0- ---", counts());
    }

    @Test
    public void boxesSelectAllOrInvalidAndFollowTheRows() {
        signIn("123456");
        click(R.id.tv_collect_manage);
        click(R.id.linear_collect_delete);
        assertEquals(activity.getString(R.string.collect_select_none), ShadowToast.getTextOfLatestToast());
        // Deleting with nothing selected only shows a toast and removes nothing.
        assertEquals("5-2- -----", counts());
        click(R.id.checkbox_collect_all);
        assertEquals("5x2x xxxxx", counts());
        list.getChildAt(0).performClick();
        // Unchecking row 0 clears the all box but leaves invalid checked, as rows 1 and 3 still
        // are.
        assertEquals("5-2x -xxxx", counts());
        click(R.id.checkbox_collect_invalid);
        // Unchecking invalid clears only rows 1 and 3; rows 2 and 4 stay selected.
        assertEquals("5-2- --x-x", counts());
        click(R.id.tv_collect_manage);
        // cbx_collect_goods here finds the first row's box.
        shown(View.GONE, R.id.linear_collect_delete, R.id.cbx_collect_goods);
        click(R.id.tv_collect_manage);
        // Leaving and re-entering manage mode clears every box.
        assertEquals("5-2- -----", counts());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseButtonLoadsAgain() {
        signIn("123456");
        String up = ApiClient.baseUrl;
        ApiClient.baseUrl = "http://127.0.0.1:1/"; // nothing listens there
        // The resume loads again, now from an address where the load fails.
        controller.pause().resume();
        waitFor(() -> tab.findViewById(R.id.linear_error_reload).isShown());
        ApiClient.baseUrl = up;
        click(R.id.btn_error_reload);
        waitFor(() -> !tab.findViewById(R.id.linear_loading).isShown());
        // The reload succeeded: neither the error nor the not-signed-in layout shows.
        shown(View.GONE, R.id.linear_error_reload, R.id.linear_not_login);
    }
}
