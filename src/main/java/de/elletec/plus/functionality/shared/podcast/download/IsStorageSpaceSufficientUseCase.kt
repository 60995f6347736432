package de.elletec.plus.functionality.shared.podcast.download

import android.os.StatFs
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

/**
 * Checks if the device has sufficient internal storage space.
 * Sufficient means by default that the user has more than 300 MB of internal storage available.
 */
class IsStorageSpaceSufficientUseCase @Inject constructor(
    private val logger: Logger,
    private val statFs: StatFs,
) {

    /**
     * Checks if the device has sufficient internal storage space.
     *
     * @param storageSpaceLimitInBytes The minimum amount of free storage space required in bytes.
     * @return `true` if there is sufficient storage space, `false` otherwise.
     */
    fun hasSufficientSpace(storageSpaceLimitInBytes: Long = STORAGE_SPACE_LIMIT_IN_BYTES): Boolean {

        // Example: 100,000 free blocks × 4,096 bytes = 409,600,000 bytes, above the default
        // 314,572,800 (300 × 1024 × 1024).
        val availableBytes = statFs.availableBlocksLong * statFs.blockSizeLong

        // The comparison is strict, so exactly the limit counts as insufficient.
        val isSufficient = availableBytes > storageSpaceLimitInBytes

        if(!isSufficient){
            // Logged only when space is short. The result is still returned to the caller.
            logger.reportError(
                Throwable("Insufficient storage space (less then $storageSpaceLimitInBytes). " +
                        "Request denied."),
                null
            )
        }

        return isSufficient
    }
}
