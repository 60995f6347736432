/*
 * Opens ExpandedControlsActivity from the injected Context. FLAG_ACTIVITY_NEW_TASK is added
 * because starting an activity from a non-Activity Context needs a new task.
 */
package de.elletec.plus.ui.mobile.cast
import javax.inject.Inject
import android.content.Context
import android.content.Intent
import de.elletec.plus.functionality.player.cast.abstractions.ExpandedControlsController

class ExpandedControlsControllerImpl @Inject constructor(
    private val appContext: Context
) : ExpandedControlsController {
    override fun openExpandedControls() {
        val intent = Intent(appContext, ExpandedControlsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }
}
