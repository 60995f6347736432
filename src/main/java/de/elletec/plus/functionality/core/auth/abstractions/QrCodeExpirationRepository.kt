/*
 * Declares an empty interface with no members at all.
 */
package de.elletec.plus.functionality.core.auth.abstractions

interface QrCodeExpirationRepository
