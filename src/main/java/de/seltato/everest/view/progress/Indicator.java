/*
 * Base for animated progress drawables. Subclasses supply a list of ValueAnimators and draw each
 * frame with one shared white, filled, anti-aliased Paint. The animators are created on the first
 * start() and kept for the life of the object. Listeners registered through putUpdateListener are
 * attached to their animator on each start() and stripped again by stop(). Framework bounds are
 * copied into the protected bounds field, which subclasses read through getWidth and getHeight
 * while drawing.
 */
package de.seltato.everest.view.progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Indicator extends Drawable implements Animatable {
    /**
     * Zero-size starting value, so getWidth and getHeight return 0 before any bounds arrive
     * instead of failing on null; updateBounds replaces the field rather than writing into this
     * shared Rect.
     */
    private static final Rect emptyBounds = new Rect();

    /**
     * Kept apart from the animators because stop() removes every update listener from each started
     * animator, and start() must be able to attach them again.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        // Hands the shared paint to the subclass, so a color set through setColor shows on every
        // later frame.
        drawContent(canvas, paint);
    }

    public abstract void drawContent(Canvas canvas, Paint paint);

    protected Rect bounds = emptyBounds;
    private Paint paint;
    private ArrayList<ValueAnimator> animators;
    private boolean initialized;

    public Indicator() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void start() {
        // Creates the animators at most once; if createAnimators returns null, this call and every
        // later start() do nothing, because initialized is already true.
        ensureAnimators();
        if (animators == null) {
            return;
        }
        // Prevents a second start from adding the same listener to an animator again.
        if (isAnimationStarted()) {
            return;
        }
        startAnimators();

        // Requests a redraw so the first animated frame is drawn.
        invalidateSelf();
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            // An animator with no registered listener is still started.
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    private void stopAnimators() {

        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // Null entries and animators that were never started are skipped; end() jumps a
                // running animator to its final value.
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    private void ensureAnimators() {
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
        }
    }

    /**
     * Called at most once per instance, on the first start(); returning null turns start() into a
     * no-op.
     */
    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void stop() {
        stopAnimators();
    }

    // only the first animator is checked
    private boolean isAnimationStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        // Null before the first start() or when createAnimators returned null.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    /**
     * Takes effect at the next start(); a listener put while the animation runs is not attached
     * until a stop() and start(). Putting again for the same animator replaces the earlier
     * listener.
     */
    public void putUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        applyBounds(bounds);
    }

    public void applyBounds(final Rect bounds) {
        updateBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void updateBounds(int left, int top, int right, int bottom) {
        // A new Rect on each change, so the shared emptyBounds is never written to.
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void refresh() {
        invalidateSelf();
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }
}
