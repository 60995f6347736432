/*
 * Runs CbcPlayerInitializer through the given AppInitializer when initPlayer is called.
 * AppInitializer initializes each component only once per process.
 */
package de.elletec.plus.startup

import javax.inject.Inject

import androidx.startup.AppInitializer
import de.elletec.plus.functionality.player.cbccommon.startup.CbcPlayerInitializer

internal class PlayerInitializer @Inject constructor() {
    fun initPlayer(appInitializer: AppInitializer) {
        appInitializer.initializeComponent(CbcPlayerInitializer::class.java)
    }
}
