/*
 * Callback with one method, invoked once an animation has ended.
 */
package de.seltato.everest.interfaces;

public interface OnAnimationEndListener {

    void onAnimationEnd();
}
