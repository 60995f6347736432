// Stand-in for Anko (org.jetbrains.anko:anko-commons, not served): dp values in pixels.
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
