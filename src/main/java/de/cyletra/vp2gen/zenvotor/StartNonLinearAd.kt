/*
 * Delegates a non-linear ad start to the controller's non-linear ad controller.
 */
package de.cyletra.vp2gen.zenvotor

suspend fun ZenvotorController.startNonLinearAd() {
    nonLinearAdController.handleNonLinearAdStart()
}
