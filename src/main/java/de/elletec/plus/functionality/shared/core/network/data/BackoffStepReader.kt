/*
 * Reads an Android raw resource through the application context and returns its whole content as
 * one string, closing the stream after reading.
 */
package de.elletec.plus.functionality.shared.core.network.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BackoffStepReader @Inject constructor(@ApplicationContext private val context: Context) {

  fun readRawText(resourceIdentifier: Int): String {
    with(context) {
      return resources.openRawResource(resourceIdentifier)
          .bufferedReader()
          .use {
            it.readText()
          }
    }
  }
}
