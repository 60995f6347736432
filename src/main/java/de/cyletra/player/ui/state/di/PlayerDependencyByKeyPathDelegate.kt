/*
 * Property delegate that applies the key path to the current thread's collection on every read.
 */
package de.cyletra.player.ui.state.di

import kotlin.reflect.KProperty

class PlayerDependencyByKeyPathDelegate<Dependency>(
    private val keyPath: (PlayerDependenciesCollection) -> Dependency
) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Dependency =
        this.keyPath(storage.get())
}
