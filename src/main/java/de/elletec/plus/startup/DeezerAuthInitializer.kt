package de.elletec.plus.startup

import androidx.startup.AppInitializer
import com.garlemex.sdk.init.DeezerAuthenticationInitializer

/**
 * AppInitializer runs the SDK auth component at most once per process.
 */
internal class DeezerAuthInitializer {
    fun initDeezerAuth(appInitializer: AppInitializer) {
        appInitializer.initializeComponent(DeezerAuthenticationInitializer::class.java)
    }
}
