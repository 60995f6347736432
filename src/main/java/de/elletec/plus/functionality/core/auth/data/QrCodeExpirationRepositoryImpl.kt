/*
 * Implements the memberless QrCodeExpirationRepository, with a QrCodeExpirationStorageDataSource
 * supplied through Hilt constructor injection.
 */
package de.elletec.plus.functionality.core.auth.data

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.QrCodeExpirationRepository
import de.elletec.plus.functionality.core.auth.data.localstore.QrCodeExpirationStorageDataSource

internal class QrCodeExpirationRepositoryImpl @Inject constructor(
    private val qrCodeExpirationStorageDataSource: QrCodeExpirationStorageDataSource
) : QrCodeExpirationRepository
