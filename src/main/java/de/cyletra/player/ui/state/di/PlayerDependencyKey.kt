/*
 * A dependency key supplies a live value; preview defaults to it.
 */
package de.cyletra.player.ui.state.di

interface PlayerDependencyKey<Type : Any> {

    val previewValue : Type

        get() = liveValue

    val liveValue : Type

}
