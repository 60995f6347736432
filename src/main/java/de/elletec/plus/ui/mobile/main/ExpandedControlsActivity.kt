/*
 * Cast expanded-controller screen locked to portrait that keeps the system bars showing. It adds a
 * media-route button to its options menu and ignores window focus changes.
 */
package de.elletec.plus.ui.mobile.main

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

public class ExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showSystemBars()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base menu setup runs first, then this menu is inflated into the same Menu.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // The route button attaches to an item from the menu inflated just above, so this call
        // must come after the inflate.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }

    private fun showSystemBars() {
        // API 30 and up use the window insets controller. Older versions fall back to the
        // layout-stable visibility flag.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.show(WindowInsetsCompat.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Nothing runs here and super is never called, so none of the base class's focus handling
     * happens.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // entire function overwritten to block default behaviour
    }
}
