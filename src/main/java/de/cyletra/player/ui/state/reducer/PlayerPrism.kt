package de.cyletra.player.ui.state.reducer

/**
 * Same shape as PlayerLens. A null from get is taken by reducers to mean the root is not this
 * case.
 */
interface PlayerPrism<Root, Value : Any?> {

    /**
     * Gets the Value from the Root
     *
     * @param root The root
     * @return The [Value] that can be nullable or non-null as [Value] itself is nullable
     */
    fun get(root: Root): Value?

    /**
     * Makes a copy of the Root with the latest [value]
     *
     * @param root The root
     * @param value The new value
     * @return A copy of [root] holding [value]
     */
    fun set(root: Root, value: Value): Root
}
