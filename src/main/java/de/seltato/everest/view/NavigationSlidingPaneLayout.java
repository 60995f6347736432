/*
 * A SlidingPaneLayout whose closed pane can be dragged open only from a strip along the left edge.
 * The strip's width comes from dimension resources. Exceptions thrown by the base class's touch
 * handling are swallowed and treated as not handled.
 */
package de.seltato.everest.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import de.seltato.everest.EverestApp;
import de.seltato.tvnow.R;

public class NavigationSlidingPaneLayout extends SlidingPaneLayout {

    private final static String logTag = NavigationSlidingPaneLayout.class.getSimpleName();

    /**
     * Width in pixels of the left-edge strip that may start an opening drag.
     */
    private int touchWidth;
    /**
     * When true, touches on a closed pane always pass through to the children.
     */
    private boolean interceptDisabled;

    public NavigationSlidingPaneLayout(Context context) {
        super(context);
        initPane();
    }

    public NavigationSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPane();
    }

    public NavigationSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPane();
    }

    private void initPane() {
        Resources resources = getResources();
        setSliderFadeColor(resources.getColor(android.R.color.transparent));
        // getDimension returns pixels as a float. The cast drops the fraction.
        touchWidth = (int) resources.getDimension(R.dimen.navigation_touch_width);
        int iconWidth = (int) resources.getDimension(R.dimen.navigation_iconbar_width);
        if (EverestApp.hasWideTouchArea()) {
            // Example: with a touch width of 20 px and an icon width of 60 px, the strip becomes
            // 20*2+60 = 100 px.
            touchWidth = touchWidth * 2 + iconWidth;
        }
        if (EverestApp.isTablet()) {
            // On tablets the parallax distance equals the icon bar width.
            setParallaxDistance(iconWidth);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Any exception from the checks below is ignored, and the method returns false.
        try {
            // Is layout open?
            if(isOpen()) {
                // While the pane is open, the base class decides from anywhere on screen, so
                // closing drags are not limited to the strip.
                return super.onInterceptTouchEvent(ev);
            }
            // Is intercept disabled?
            if (interceptDisabled) {
                return false;
            }

            // Check for touch near the border to open layout
            if(ev.getX() < touchWidth) {
                // always intercept on tablets
                if (EverestApp.isTablet()) {
                    return true;
                }
                // On non-tablets the base class decides within the strip. Touches that do not turn
                // into a drag can still reach the children.
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception ignored) {
        }

        // Otherwise do not intercept touches, allow views to receive events
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            // If the base class throws, the event is reported as not consumed.
            result = super.onTouchEvent(ev);
        } catch (Exception ignored) {
        }
        return result;
    }
}
