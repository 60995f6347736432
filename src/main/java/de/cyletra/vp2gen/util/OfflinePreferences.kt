/*
 * Exposes the private offlinemanager preferences file as a SharedPreferences by delegation.
 */
package de.cyletra.vp2gen.util

import android.content.Context
import android.content.SharedPreferences

class OfflinePreferences(private val context: Context) :
  SharedPreferences by context.getSharedPreferences(
    "offlinemanager", Context.MODE_PRIVATE
  )
