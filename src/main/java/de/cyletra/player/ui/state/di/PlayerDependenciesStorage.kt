/*
 * Keeps one dependency collection per thread; each thread starts with an empty LIVE-mode
 * collection, which the non-null get relies on.
 */
package de.cyletra.player.ui.state.di

class PlayerDependenciesStorage : ThreadLocal<PlayerDependenciesCollection>() {
    override fun get(): PlayerDependenciesCollection = super.get()!!

    override fun initialValue(): PlayerDependenciesCollection = PlayerDependenciesCollection()

    override fun set(value: PlayerDependenciesCollection) {
        super.set(value)
    }
}
