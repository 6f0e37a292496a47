/*
 * Stand-in for im.delight.android.webview.AdvancedWebView (served only from JitPack): a plain
 * android.webkit.WebView; the callers use only WebView's own methods (onResume/onPause,
 * setWebChromeClient, loadDataWithBaseURL).
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
