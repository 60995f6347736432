/*
 * Sealed AppError subtype for magazine failures, declaring no members itself.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface MagazineError : AppError
