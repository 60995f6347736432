/*
 * Property delegate that resolves its key from the current thread's collection on every read, so
 * active overrides apply.
 */
package de.cyletra.player.ui.state.di

import kotlin.reflect.KProperty

class PlayerDependencyDelegate<Key : PlayerDependencyKey<Dependency>, Dependency : Any>(
    private val provider: Key
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Dependency {
        return storage.get().resolve(provider) as Dependency
    }
}
