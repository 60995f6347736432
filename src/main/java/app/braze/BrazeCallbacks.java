/*
 * Offers a static hook that takes a Braze value callback and ignores it.
 */
package app.braze;

import com.braze.events.IValueCallback;

public abstract class BrazeCallbacks {
    public static void onCallback(IValueCallback callback) {
    }
}
