// Stand-in for the Unleash Android SDK io.getunleash.android (not served): the listeners DefaultUnleash calls.
package io.getunleash.android.events

interface UnleashListener

fun interface UnleashReadyListener : UnleashListener {
    fun onReady()
}

fun interface UnleashStateListener : UnleashListener {
    fun onStateChanged()
}

interface UnleashFetcherHeartbeatListener : UnleashListener {
    fun onError(event: HeartbeatEvent)
    fun togglesChecked()
    fun togglesUpdated()
}

data class HeartbeatEvent(val message: String?)
