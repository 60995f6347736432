/*
 * Two error kinds for PinCodeErrorDialog, which defaults to DEFAULT.
 */
package de.elletec.plus.functionality.core.navigation.entities

enum class PinCodeErrorType {
    DEFAULT, VALIDATION_ERROR
}
