package com.garlemex.sdk.init

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer class used to bootstrap the authentication environment for the SDK.
 *
 * The internal authentication components are registered by
 * [DeezerInternalAuthenticationInitializer], which this initializer depends on.
 */
public class DeezerAuthenticationInitializer : Initializer<Unit> {
    /**
     * AndroidX Startup runs DeezerInternalAuthenticationInitializer before this one, and that
     * initializer does all of the registration.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DeezerInternalAuthenticationInitializer::class.java,
        )

    /**
     * This only delegates to initialize, which is empty.
     */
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
