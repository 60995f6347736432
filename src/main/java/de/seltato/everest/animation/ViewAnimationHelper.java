/*
 * Starts one combined animation that moves a view along an arc between absolute offsets and fades
 * it out. It reports to an optional listener when the arc part ends. Both parts get the same
 * duration.
 */
package de.seltato.everest.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import de.seltato.everest.interfaces.OnAnimationEndListener;

public final class ViewAnimationHelper {
    public static void startArcAnimation(final OnAnimationEndListener listener, View view,
                                         float startX, float endX, float startY, float endY,
                                         int duration) {

        AnimationSet animSet = new AnimationSet(true);

        AlphaAnimation animAlpha = new AlphaAnimation(1.0f, 0.0f);
        animAlpha.setInterpolator(new MaterialInterpolator());
        animAlpha.setDuration(duration);
        // The fade starts 500 ms after the arc. With a duration of 300 ms the arc ends at 300 ms
        // and the fade at 800 ms.
        animAlpha.setStartOffset(500);

        ArcTranslateAnimation anim = new ArcTranslateAnimation(startX, endX, startY, endY);
        anim.setInterpolator(new MaterialInterpolator());
        anim.setDuration(duration);
        anim.setStartOffset(0);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            // Only the arc carries this listener, so the callback can fire while the fade is still
            // running. A null listener is skipped.
            @Override public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });

        animSet.addAnimation(anim);
        animSet.addAnimation(animAlpha);
        // Keeps the view moved and faded after the set finishes instead of restoring it.
        animSet.setFillAfter(true);
        view.startAnimation(animSet);
    }
}
