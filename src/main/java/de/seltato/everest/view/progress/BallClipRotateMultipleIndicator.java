/*
 * Draws two pairs of opposite 90-degree arcs, an outer pair and a smaller inner pair, that pulse
 * in scale together and spin in opposite directions. createAnimators builds two repeating
 * animators whose listeners store scale and rotation in fields and call refresh(); drawContent
 * reads those fields on each draw.
 */
package de.seltato.everest.view.progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class BallClipRotateMultipleIndicator extends Indicator {
    float scale = 1f;
    float rotation;

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        // These half-sizes serve both as the offset to the center and as the arc radii. For a
        // 100x100 view, the outer rect spans -38..38 and the inner one about -15.8..15.8.
        float width = getWidth() / 2;
        float height = getHeight() / 2;

        float inset = 12;
        canvas.save();
        canvas.translate(width, height);
        canvas.scale(scale, scale);
        canvas.rotate(rotation);

        float[] startAngles = {135f, -45f};
        for (int i = 0; i < 2; i++) {
            canvas.drawArc(new RectF(-width + inset, -height + inset, width - inset, height - inset), startAngles[i], 90f, false, paint);
        }
        // Restores the transform before the inner pair, so its rotation starts from zero instead
        // of stacking on the outer pair's.
        canvas.restore();

        canvas.translate(width, height);
        canvas.scale(scale, scale);
        // The negative angle turns the inner arcs against the outer ones.
        canvas.rotate(-rotation);

        float[] customStartAngles = {225f, 45f};
        for (int i = 0; i < 2; i++) {
            canvas.drawArc(new RectF(-width / 1.8f + inset, -height / 1.8f + inset, width / 1.8f - inset, height / 1.8f - inset), customStartAngles[i], 90f, false, paint);
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();

        // Shrinks to 60% and back once per second.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.6f, 1f);
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        putUpdateListener(scaleAnimator, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                refresh();
            }
        });

        // One full turn per second, repeating.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0, 180f, 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        putUpdateListener(rotationAnimator, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                refresh();
            }
        });
        animators.add(scaleAnimator);
        animators.add(rotationAnimator);
        return animators;
    }
}
