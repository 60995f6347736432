/*
 * Wraps the entered PIN string, and toString hands back that raw string.
 */
package de.elletec.plus.ui.common.parentalcontrol

@JvmInline
value class PinCode(val enteredPinCode: String) {
    override fun toString(): String = enteredPinCode
}
