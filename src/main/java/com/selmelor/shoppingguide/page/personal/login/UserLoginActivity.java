package com.selmelor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app499115.R;

/**
 * 登录
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
    }
}
