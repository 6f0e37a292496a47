/*
 * Shows the browsing-history layout and nothing more; it keeps no state and makes no requests.
 */
package com.selmelor.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app499115.R;

/**
 * 浏览足迹
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
    }
}
