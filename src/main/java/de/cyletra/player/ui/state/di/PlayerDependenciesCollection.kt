/*
 * Holds dependency values keyed by each key's hash code; resolve returns the stored value, or else
 * asks the key for its value under the collection's mode.
 */
package de.cyletra.player.ui.state.di

class PlayerDependenciesCollection(
    private val storage: MutableMap<Int, Any> = mutableMapOf(),
    private val mode: Mode = Mode.LIVE
) {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(key: PlayerDependencyKey<T>): T {
        return this.storage.getOrElse(key.hashCode(), {
            key.resolveValue(
                this.mode
            )
        }) as T
    }

    /**
     * On equal keys the other collection's entry wins, and the result takes the other collection's
     * mode.
     */
    fun merge(other: PlayerDependenciesCollection): PlayerDependenciesCollection {
        return PlayerDependenciesCollection(
            (this.storage + other.storage).toMutableMap(),
            other.mode
        )
    }

    fun put(key: PlayerDependencyKey<*>, value: Any?) {
        this.storage.put(key.hashCode(), value as Any)
    }


    enum class Mode {
        TEST,
        PREVIEW,
        LIVE
    }

}
