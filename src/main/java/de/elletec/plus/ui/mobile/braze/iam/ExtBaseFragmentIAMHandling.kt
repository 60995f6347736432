package de.elletec.plus.ui.mobile.braze.iam

import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWhenResumed
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.common.BaseFragment

/**
 * The tag is always BaseFragment's name, not the concrete fragment's class name.
 */
private val logTag = BaseFragment::class.java.simpleName

/**
 * This function uses the [BrazeTargetedInAppMessageHandling] and [RouteProviding] (Fragment must
 * implement both) infrastructure to combine [Route]s and In-App-Messages.
 * Logs a warning and does nothing if the Fragment does not implement one of them.
 */
fun BaseFragment<*>.observeTargetedInAppMessage() {
    // RouteProviding is checked first, so when both interfaces are missing only this warning is
    // logged.
    val routeProvider = this as? RouteProviding
    if (routeProvider == null) {
        logger.w(
            logTag,
            "Unable to perform observeTargetedInAppMessage, because Fragment $this does not implement RouteProviding"
        )
        return
    }
    val brazeTargetedInAppMessageHandler = this as? BrazeTargetedInAppMessageHandling
    if (brazeTargetedInAppMessageHandler == null) {
        logger.w(
            logTag,
            "Unable to perform observeTargetedInAppMessage, because Fragment $this does not implement BrazeTargetedInAppMessageHandling"
        )
        return
    }
    observeRouteMessages(routeProvider, brazeTargetedInAppMessageHandler)
}

/**
 * Observes the targeted messages for the [Route]s of the given [RouteProviding] and passes each
 * [Route] to the given [BrazeTargetedInAppMessageHandling].
 */
fun BaseFragment<*>.observeRouteMessages(
    routeProvider: RouteProviding,
    brazeTargetedInAppMessageHandler: BrazeTargetedInAppMessageHandling
) {
    // The handler turns the raw route stream into the stream of targeted messages observed below.
    val routesRawLiveData = routeProvider.observeRoutes()
    val targetedMessages = brazeTargetedInAppMessageHandler
        .startHandlingForRoute(routesRawLiveData)

    // Values are delivered only while the fragment is resumed; the result of canHandleRoute is not
    // used.
    observeWhenResumed(targetedMessages) {
        brazeTargetedInAppMessageHandler.canHandleRoute(it)
    }
}
