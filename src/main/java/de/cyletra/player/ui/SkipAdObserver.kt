/*
 * Calls the fragment's skip-ad handler once for every skip request the provider emits.
 */
package de.cyletra.player.ui

class SkipAdObserver(
  private val fragment: PlayerFragment
) {

  suspend fun observe() {
    fragment.skipAdProvider.skipRequests.collect {
      fragment.onClickSkipAd()
    }
  }
}
