package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer class used to bootstrap the player environment for the SDK.
 *
 * The internal player components are registered by
 * [DeezerInternalPlayerInitializer], which this initializer depends on.
 */
public class DeezerPlayerInitializer : Initializer<Unit> {
    /**
     * This makes Startup run DeezerInternalPlayerInitializer and its whole chain first. create
     * itself does no work.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(DeezerInternalPlayerInitializer::class.java)

    override fun create(context: Context) {
        initialize(context)
    }

    /**
     * Called from [create]; the setup itself is done by the dependencies.
     *
     * @param context The application context.
     */
    public fun initialize(context: Context) {
    }
}
