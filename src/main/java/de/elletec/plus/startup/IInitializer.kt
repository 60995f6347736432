/*
 * Contract for a startup step that may suspend while it initializes components through an
 * AppInitializer.
 */
package de.elletec.plus.startup

import androidx.startup.AppInitializer

interface IInitializer {
    suspend fun initialize(appInitializer: AppInitializer)
}
