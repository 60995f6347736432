package de.elletec.plus.startup

import androidx.startup.AppInitializer

internal class DeezerPlayerInitializer {
    fun initDeezerPlayer(appInitializer: AppInitializer) {
        // Fully qualified because this class has the same simple name.
        appInitializer.initializeComponent(com.garlemex.sdk.init.DeezerPlayerInitializer::class.java)
    }
}
