/*
 * Returns the text of the clipboard's first item as a String, read through the application
 * context.
 */
package com.selmelor.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.selmelor.shoppingguide.app.GuideApplication;

/**
 * Reads the clipboard's text; null when it holds none.
 */
public class ClipboardText {

    public static String getText() {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Null when there is no clip, no item, or a first item without text, such as a URI.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
