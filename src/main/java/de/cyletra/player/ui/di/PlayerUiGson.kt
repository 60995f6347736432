package de.cyletra.player.ui.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.cyletra.vp2gen.di.PlayerGson

/**
 * Each call creates a new Gson from the player's shared builder settings.
 */
object PlayerUiGson {
    /**
     * Creates a Gson instance from the player's Gson builder.
     */
    fun createGson(): Gson {
        val gsonBuilder: GsonBuilder = PlayerGson.newBuilder()
        return gsonBuilder.create()
    }
}
