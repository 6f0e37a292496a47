/*
 * Signs in with the entered name and password. onCreate finds the two fields and the error text
 * and sends taps on the login button to onClick. Each tap hides the last error and sends one
 * request. On success, the answer's token is saved through LoginUtil and the activity finishes. On
 * failure, the activity stays open with a message.
 */
package com.selmelor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.JsonObject;
import com.selmelor.shoppingguide.net.ApiClient;
import com.selmelor.shoppingguide.util.common.LoginUtil;

/**
 * 登录: signs in against the server, keeps the token and closes; a failure shows why.
 */
public class UserLoginActivity extends Activity implements View.OnClickListener {
    private EditText etName;
    private EditText etPassword;
    private TextView tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        etName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        tvError = (TextView) findViewById(R.id.tv_login_error);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        tvError.setVisibility(View.GONE);
        // The name is trimmed and the password is sent as typed; both are URL-encoded.
        ApiClient.get("login?name=" + ApiClient.encode(etName.getText().toString().trim())
                + "&password=" + ApiClient.encode(etPassword.getText().toString()), JsonObject.class,
                new ApiClient.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Reads the answer's token field as a string before finishing, so the
                        // token is stored first.
                        LoginUtil.saveToken(UserLoginActivity.this, result.get("token").getAsString());
                        finish();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // String.valueOf turns a null message into "null", which takes the general
                        // reminder. A message starting with "HTTP 401" gives login_wrong, and one
                        // such as "HTTP 500" gives error_reminder.
                        tvError.setText(String.valueOf(e.getMessage()).startsWith("HTTP 401")
                                ? R.string.login_wrong : R.string.error_reminder);
                        tvError.setVisibility(View.VISIBLE);
                    }
                });
    }
}
