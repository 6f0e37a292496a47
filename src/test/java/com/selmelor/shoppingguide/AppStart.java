/*
 * Renders the app's home activity under Robolectric for a look at what it shows. It makes sure a
 * server answers on the port named by api_base_url and clicks one bottom tab. It then lets the
 * main looper run for about two seconds so replies can arrive and be handled. Finally it walks the
 * view tree to print visible texts and draws the decor view into a PNG.
 */
package com.selmelor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app499115.R;
import com.selmelor.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.BindException;
import java.net.URI;

import server.StandInServer;

/**
 * The app's start here: IndexActivity under Robolectric, against the stand-in server on the port
 * of the api_base_url setting (started here unless it already runs). It prints the texts that the
 * screen shows and saves the screen to target/screen.png. -Dtab=1..4 opens that bottom tab first.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Indexed by the tab system property, which defaults to 0, so the home tab is clicked when
     * none is given.
     */
    private static final int[] TABS = {R.id.tv_index_tab_home, R.id.tv_index_tab_nine, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_editor, R.id.tv_index_tab_collect};

    @Test
    public void start() throws Exception {
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        try {
            StandInServer.start(base.getPort(), "stubs/server/data.json");
        } catch (BindException e) {
            // The port is taken, so the run goes on against whatever server already holds it.
            System.out.println("using the server already on port " + base.getPort());
        }
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(TABS[Integer.getInteger("tab", 0)]).performClick();
        // A fixed wait rather than a condition: 100 rounds of idling plus 20 ms sleeps.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // 360 by 640 dp at xhdpi's density of 2 gives a 720 by 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false for views under a hidden parent, so whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // Robolectric draws no web page: print its text.
            System.out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data
                    .replaceAll("(?s)<head>.*</head>|<[^>]+>", " ").trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
