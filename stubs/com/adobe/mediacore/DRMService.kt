// Stand-in for the Adobe Primetime DRM service (com.adobe.mediacore, not served): initializing it only reports that it
// is ready; there is no DRM module to load here.
package com.adobe.mediacore

import android.content.Context

interface DRMService {
    interface DRMEventListener {
        fun onInitialized()
        fun onError(code: Long, detail: Long, e: Exception?)
    }

    fun setDRMEventListener(listener: DRMEventListener)
    fun initialize()
}

class DefaultDRMService(private val context: Context) : DRMService {
    private var listener: DRMService.DRMEventListener? = null

    override fun setDRMEventListener(listener: DRMService.DRMEventListener) {
        this.listener = listener
    }

    override fun initialize() {
        listener?.onInitialized()
    }
}
