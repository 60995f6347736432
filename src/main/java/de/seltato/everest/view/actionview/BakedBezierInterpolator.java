package de.seltato.everest.view.actionview;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Ease-in-out timing of the action morphs: the cubic Bezier curve (0.4, 0, 0.2, 1), sampled once into a table of
 * 101 values that getInterpolation reads linearly between.
 */
final class BakedBezierInterpolator implements TimeInterpolator {

    private static final BakedBezierInterpolator INSTANCE = new BakedBezierInterpolator();

    private final float[] values = new float[101];

    private BakedBezierInterpolator() {
        Interpolator curve = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);
        for (int i = 0; i < values.length; i++) {
            values[i] = curve.getInterpolation(i / 100f);
        }
    }

    static BakedBezierInterpolator getInstance() {
        return INSTANCE;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) return 0f;
        if (input >= 1f) return 1f;
        float position = input * 100f;
        int index = (int) position;
        return values[index] + (values[index + 1] - values[index]) * (position - index);
    }
}
