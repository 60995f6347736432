/*
 * Attaches a download processor to the process-wide lifecycle, so its onCreate runs when the
 * application process is created.
 */
package de.elletec.plus.functionality.shared.download.data

import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DownloadProcessorInitializer @Inject constructor() {

    fun register(downloadProcessor: DownloadProcessor) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(downloadProcessor)
    }
}
