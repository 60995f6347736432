package de.elletec.plus.ui.mobile.main.navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * An activity that lends its registered result launcher to the navigation handler (web view results).
 */
interface ResultLauncherActivity {
    fun getResultLauncher(): ActivityResultLauncher<Intent>
}
