package de.cyletra.player.ui.state.reducer

/**
 * We need an ability to retrieve some value E out of its container (S).
 * This value is needed to run some contained logic (E interpreter).
 */

/**
 * Basic Abstract representation of a Lens
 *
 * @param [Root] Root
 * @param [Value] Value that can be nullable or non-nullable
 */
interface PlayerLens<Root, Value : Any?> {

    /**
     * Gets the Value from the Root
     *
     * @param root The root
     * @return The [Value] that can be nullable or non-null as [Value] itself is nullable
     */
    fun get(root: Root): Value

    /**
     * Makes a copy of the Root with the latest [value]
     *
     * @param root The root
     * @param value The new value
     * @return A copy of [root] holding [value]
     */
    fun set(root: Root, value: Value): Root
}
