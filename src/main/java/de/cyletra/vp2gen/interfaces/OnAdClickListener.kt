package de.cyletra.vp2gen.interfaces

interface OnAdClickListener {

    /**
     * Will be called when the user is clicking on an ad.
     *
     * @param adDialogDecisionListener which will receive the user's decision about any produced ad dialog
     * @param adUrlCallback Callback to retrieve the ad url.
     */
    fun onAdClick(adDialogDecisionListener: AdDialogDecisionListener, adUrlCallback: AdUrlCallback)

    /**
     * Callback for the ad url.
     */
    interface AdUrlCallback {
        // Suspends while the URL is fetched, so call it from a coroutine; callers must handle a
        // null result.
        suspend fun retrieveAdUrl(): String?
    }
}
