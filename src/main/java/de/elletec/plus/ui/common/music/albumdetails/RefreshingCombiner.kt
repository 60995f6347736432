package de.elletec.plus.ui.common.music.albumdetails

/** Refreshing while either flag is set. */
internal class RefreshingCombiner {
    /**
     * False only when both flags are false; (true, false) gives true.
     */
    suspend operator fun invoke(isLoading: Boolean, isRefreshing: Boolean): Boolean =
        isLoading || isRefreshing
}
