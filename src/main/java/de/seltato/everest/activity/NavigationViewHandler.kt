/*
 * Adapts the activity's bottom navigation bar, cast floating button and media route button to
 * MainActivity.NavigationView. Cast state changes toggle the floating button, and when devices
 * exist they post a one-time showcase overlay that points at it.
 */
package de.seltato.everest.activity

import android.app.Activity
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionLayout
import de.seltato.everest.R
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

class NavigationViewHandler(val activity: Activity) : MainActivity.NavigationView {
    /**
     * The views are looked up once, so the activity's layout must already be set; !! throws at
     * construction if any id is missing.
     */
    private val bottomNavigationView: BottomNavigationView = activity.findViewById(R.id.mainBottomNavigationView)!!
    private val castFab: FloatingActionLayout = activity.findViewById(R.id.fabCast)!!
    private val mediaRouteButton: MediaRouteButton = activity.findViewById(R.id.mediaRouteButton)!!

    override fun selectItem(id: Int) {
        bottomNavigationView.selectedItemId = id
    }

    override fun setOnItemSelectedListener(listener: (MenuItem) -> Boolean) {
        bottomNavigationView.setOnNavigationItemSelectedListener(listener)
    }

    override fun setupCastButton() {
        // Hands the media route button to the Cast framework, which then drives its device picker
        // and connection state.
        CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton)
    }

    override fun setCastState(state: Int) {
        // Any other state, for example NOT_CONNECTED or CONNECTED, shows the button.
        if (CastState.NO_DEVICES_AVAILABLE == state) {
            castFab.visibility = View.GONE
        } else {
            castFab.visibility = View.VISIBLE
            // Introduces the cast button with a showcase overlay
            val handler = Handler()
            // Posting defers the showcase to a later loop message, after the visibility change;
            // singleUse("cast") has the library show it only once for that id.
            handler.post {
                MaterialShowcaseView.Builder(activity)
                        .setTarget(castFab)
                        .setDismissText("OK")
                        .setMaskColour(ContextCompat.getColor(activity, R.color.trans_black_10))
                        .setContentText(R.string.cc_introduction)
                        .setContentTextColor(ContextCompat.getColor(activity, R.color.white))
                        .singleUse("cast")
                        .show()
            }
        }
    }

    companion object
}
