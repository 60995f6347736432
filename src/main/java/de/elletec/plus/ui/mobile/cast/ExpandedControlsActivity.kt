/*
 * Extends the Cast SDK's expanded controller screen. It locks the activity to portrait, applies
 * window-inset margins to the content view, and adds a menu that holds the media route button.
 */
package de.elletec.plus.ui.mobile.cast

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import de.elletec.plus.ui.common.extensions.applyAllInsetMargins

class ExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Looks up the content view through the activity first, then through the decor view. If
        // both return null, the !! below throws.
        val contentView = findViewById<View>(android.R.id.content) ?: window.decorView.findViewById<View>(android.R.id.content)
        contentView!!.applyAllInsetMargins()
    }

    /**
     * The body is empty and has no super call, so the base class's focus-change handling never
     * runs.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu);
        // Wires media_route_menu_item from the menu just inflated as the cast button. Returning
        // true makes the menu show.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
