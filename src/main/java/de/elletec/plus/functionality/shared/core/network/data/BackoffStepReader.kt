package de.elletec.plus.functionality.shared.core.network.data

import android.content.Context

class BackoffStepReader(private val context: Context) {

  fun readRawText(resourceIdentifier: Int): String {
    with(context) {
      // use closes the reader and the underlying raw resource stream, even when readText throws.
      return resources.openRawResource(resourceIdentifier)
          .bufferedReader()
          .use {
            it.readText()
          }
    }
  }
}
