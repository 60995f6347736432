/*
 * Clears the controller's ad info by passing null for both values.
 */
package de.cyletra.vp2gen.zenvotor

fun ZenvotorController.clearAdInfoUpdate() {
    setAdInfoUpdate(null, null)
}
