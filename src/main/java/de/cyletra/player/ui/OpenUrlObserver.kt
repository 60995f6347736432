/*
 * Opens each URL emitted by the fragment's URL controller through an ACTION_VIEW intent started
 * from the fragment.
 */
package de.cyletra.player.ui

import android.content.Intent
import android.net.Uri

class OpenUrlObserver(
  private val fragment: PlayerFragment
) {

  suspend fun observe() {
    fragment.urlController.messages.collect { url ->
      val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      fragment.startActivity(intent)
    }
  }
}
