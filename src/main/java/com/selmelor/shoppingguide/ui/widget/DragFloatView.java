package com.selmelor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The home float ad: a finger drags it about, kept inside its parent.
 */
public class DragFloatView extends FrameLayout {
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            setTranslationX(clamp(getTranslationX() + event.getRawX() - lastX, getLeft(), parent.getWidth() - getRight()));
            setTranslationY(clamp(getTranslationY() + event.getRawY() - lastY, getTop(), parent.getHeight() - getBottom()));
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /** Keeps a translation within -before..after, the room on each side of the laid-out place. */
    private static float clamp(float value, int before, int after) {
        return Math.max(-before, Math.min(after, value));
    }
}
