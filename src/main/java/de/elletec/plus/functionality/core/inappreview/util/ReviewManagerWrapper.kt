/*
 * Adapts the ReviewManager's task callbacks into a Flow that reports whether a review flow could
 * be requested.
 */
package de.elletec.plus.functionality.core.inappreview.util

import javax.inject.Inject
import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ReviewManagerWrapper @Inject constructor(
    private val manager: ReviewManager,
    private val logger: Logger
) {
    fun startReviewFlow(activity: Activity): Flow<Boolean> {
        return callbackFlow {
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // True is sent as soon as the request succeeds, before launchReviewFlow runs,
                    // and the launch's completion result is ignored.
                    trySend(true)
                    manager.launchReviewFlow(activity, request.result)
                        .addOnCompleteListener { }
                } else {
                    trySend(false)
                    logger.e(
                        tag = "ReviewManagerWrapper",
                        msg = "Failed to request review flow",
                        throwable = request.exception
                    )
                }
            }
            // awaitClose keeps the callback flow open after its single send until the collector
            // cancels, as first() does.
            awaitClose()
        }
    }
}
