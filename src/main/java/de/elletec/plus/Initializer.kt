/*
 * Asks AppInitializer to start VerifyAuthStateInitializer, VideoDownloadCleanupInitializer and
 * BrazeInitializer in that order. AppInitializer skips a component already initialized, and the
 * suspend function itself never suspends.
 */
package de.elletec.plus

import androidx.startup.AppInitializer
import javax.inject.Inject
import de.elletec.plus.startup.IInitializer
import de.elletec.plus.startup.VerifyAuthStateInitializer
import de.elletec.plus.startup.VideoDownloadCleanupInitializer
import de.elletec.plus.ui.common.braze.BrazeInitializer

class Initializer @Inject constructor() : IInitializer {
    override suspend fun initialize(appInitializer: AppInitializer) {
        appInitializer.initializeComponent(VerifyAuthStateInitializer::class.java)
        appInitializer.initializeComponent(VideoDownloadCleanupInitializer::class.java)
        appInitializer.initializeComponent(BrazeInitializer::class.java)
    }
}
