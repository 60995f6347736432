/*
 * An activity counts as a deep link when its intent is a view action with data; the fragment
 * variant throws if detached.
 */
package de.elletec.plus.ui.common.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

fun Activity.isDeeplinkActivity() = this.intent?.action == Intent.ACTION_VIEW && this.intent?.data != null
fun Fragment.isDeeplinkFragment() = requireActivity().isDeeplinkActivity()
