/*
 * Type for QR-code expiration storage; it declares no members.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

internal interface QrCodeExpirationStorageDataSource
