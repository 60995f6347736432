package de.elletec.plus.ui.common.music.albumdetails

/** A favorite action is pending while either flag is set. */
internal class FavoritePendingCombiner {
    /**
     * False only when both flags are false; (false, true) gives true.
     */
    suspend operator fun invoke(favoritePending: Boolean, refreshPending: Boolean): Boolean =
        favoritePending || refreshPending
}
