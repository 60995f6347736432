package de.cyletra.player.ui

class SkipAdObserver(
  private val fragment: PlayerFragment
) {

  suspend fun observe() {
    fragment.adController.getSkipAdFlow().collect {
      // The emitted value is ignored, and each emission triggers one skip.
      fragment.onClickSkipAd()
    }
  }
}
