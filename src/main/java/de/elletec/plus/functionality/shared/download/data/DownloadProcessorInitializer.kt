package de.elletec.plus.functionality.shared.download.data

import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Singleton

@Singleton
class DownloadProcessorInitializer {

    /**
     * ProcessLifecycleOwner dispatches onCreate once, immediately if the process is already
     * created.
     */
    fun register(downloadProcessor: DownloadProcessor) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(downloadProcessor)
    }
}
