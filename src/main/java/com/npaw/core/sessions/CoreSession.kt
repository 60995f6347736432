/*
 * Root session that starts with the default fast-data config and fetches the real config in the
 * background. It moves from INIT to READY once the fetched config has a non-empty token. A fetch
 * is tried only while the state is INIT and at least retryInterval ms after the previous try. An
 * AtomicBoolean lets only one fetch run at a time.
 */
package com.npaw.core.sessions

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.shared.core.sessions.Session
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
class CoreSession internal constructor(
    private val fastDataService: FastDataService,
    private val retryInterval: Long = 1000L
) : Session(
    config = fastDataService.defaultFastDataConfig,
    rootSession = null,
) {

    private val isRequestingConfig = AtomicBoolean(false)
    private var lastRequestTime: Long = 0L

    init {
        init()
    }

    private fun requestConfig() {
        val now = System.currentTimeMillis()
        // lastRequestTime starts at 0, so the first call passes. With retryInterval 1000 and a
        // last try at 5000, a call at 5600 is skipped and a call at 6000 proceeds.
        val hasExpired = currentState == State.INIT && (now - lastRequestTime) >= retryInterval
        if (hasExpired && isRequestingConfig.compareAndSet(false, true)) {
            lastRequestTime = now
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val config = fastDataService.requestConfig()
                    if (config.token.isNullOrEmpty().not()) {
                        this@CoreSession.config = config
                        // The state is checked again because it may have changed while the request
                        // was running.
                        if (state == State.INIT) updateState(State.READY)
                    } else {
                        // An empty token or an exception leaves the state at INIT, so a later
                        // init() call can try again.
                        updateState(State.INIT)
                    }
                } catch (e: Exception) {
                    updateState(State.INIT)
                }
            }.invokeOnCompletion {
                isRequestingConfig.set(false)
            }
        }
    }

    override fun init() {
        requestConfig()
    }
}
