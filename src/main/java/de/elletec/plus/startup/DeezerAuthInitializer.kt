/*
 * Runs the SDK's DeezerAuthenticationInitializer through the given AppInitializer when
 * initDeezerAuth is called. AppInitializer creates each component only once.
 */
package de.elletec.plus.startup

import javax.inject.Inject

import androidx.startup.AppInitializer
import com.garlemex.sdk.init.DeezerAuthenticationInitializer

internal class DeezerAuthInitializer @Inject constructor() {
    fun initDeezerAuth(appInitializer: AppInitializer) {
        appInitializer.initializeComponent(DeezerAuthenticationInitializer::class.java)
    }
}
