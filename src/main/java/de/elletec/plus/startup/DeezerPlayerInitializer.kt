/*
 * Runs the SDK's DeezerPlayerInitializer through the given AppInitializer. The fully qualified
 * name avoids a clash with this class's own name.
 */
package de.elletec.plus.startup

import javax.inject.Inject

import androidx.startup.AppInitializer

internal class DeezerPlayerInitializer @Inject constructor() {
    fun initDeezerPlayer(appInitializer: AppInitializer) {
        appInitializer.initializeComponent(com.garlemex.sdk.init.DeezerPlayerInitializer::class.java)
    }
}
