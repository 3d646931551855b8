/*
 * Frame layout that records the system window insets it receives and paints a drawable over those
 * edge bands, on top of its children. The drawable comes from the insetForeground style attribute.
 * fitSystemWindows stores a copy of the insets, turns drawing on when a drawable exists, schedules
 * a redraw and reports the insets to an optional callback; draw then paints four bands from the
 * stored insets.
 */
package com.ixlerel.dev15933.app612833;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    private Drawable scrimDrawable;

    private Rect insets;
    private Rect drawRect = new Rect();

    private InsetsCallback insetsCallback;

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ScrimInsetsFrameLayout,
                defStyleAttr,
                0);
        if (a == null) {
            return;
        }
        scrimDrawable = a.getDrawable(R.styleable.ScrimInsetsFrameLayout_insetForeground);
        a.recycle();

        // Drawing stays off until fitSystemWindows turns it on for a non-null drawable, so a view
        // with no insets yet skips its own drawing.
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // For width 1080, height 1920, top 63, bottom 126 and left and right 0, the top band is
        // 0,0,1080,63 and the bottom band is 0,1794,1080,1920, while the side bands have zero
        // width. The side bands span only between the top and bottom bands, so corners are painted
        // once.
        if (insets != null && scrimDrawable != null) {
            int saveCount = canvas.save();
            // Offsetting by the scroll position keeps the bands on the visible edges instead of
            // scrolling with the content; restoreToCount undoes the offset.
            canvas.translate(getScrollX(), getScrollY());
            // Top
            drawRect.set(0, 0, width, insets.top);
            scrimDrawable.setBounds(drawRect);
            scrimDrawable.draw(canvas);

            // Bottom
            drawRect.set(0, height - insets.bottom, width, height);
            scrimDrawable.setBounds(drawRect);
            scrimDrawable.draw(canvas);

            // left
            drawRect.set(0, insets.top, insets.left, height - insets.bottom);
            scrimDrawable.setBounds(drawRect);
            scrimDrawable.draw(canvas);

            // right
            drawRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrimDrawable.setBounds(drawRect);
            scrimDrawable.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Copying the rect keeps later changes to the caller's object out of the stored insets.
        // Returning true marks the insets consumed, and the base implementation, which would apply
        // them as padding, is not called.
        this.insets = new Rect(insets);
        setWillNotDraw(scrimDrawable == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(this.insets);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The callback lets a changing drawable invalidate this view; clearing it on detach drops
        // the drawable's reference to the view.
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(null);
        }
    }

    public void setOnInsetsCallback(InsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    public static interface InsetsCallback {
        /** Receives the insets that fitSystemWindows recorded. */
        void onInsetsChanged(Rect insets);
    }

}
