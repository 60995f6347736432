/*
 * Reacts to each ad-start event: it cancels the event watcher and leaves a breadcrumb, then reads
 * the current ad and its slot. It passes clickability, ad info and the slot to the listener, the
 * controller and the player facade. Non-linear ads also get their start handling launched on the
 * main dispatcher.
 */
package de.cyletra.vp2gen.zenvotor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.zenvotor.smartclientcore.interfaces.AdEvent

/**
 * Collects ad events from Zenvotor and handles the start of an ad.
 */
internal class ZenvotorAdStartCollector(
	private val controller: ZenvotorController,
	private val scope: CoroutineScope,
) : FlowCollector<AdEvent> {
	override suspend fun emit(event: AdEvent) {
		// cancel the running event watcher
		controller.cancelEventWatcher()
		controller.errorReportingProvider.leaveBreadcrumb(
			"ZenvotorController($scope): ad started",
		)
		controller.shouldForceStartAd()

		// With no ad slot API, both lookups yield null, so the ad is reported as not clickable.
		val ad = controller.adSlotAPI.value?.getAd()?.await()
		val adInfo = ad?.info
		controller.zenvotorCallbackListener?.updateIsAdClickable(
			ad?.hasClickThrough ?: false,
		)
		val adSlot = controller.adSlotAPI.value?.getAdSlot()?.await()
		Timber.d("ZenvotorController:: ad started with $adInfo $adSlot")
		controller.setAdInfoUpdate(adInfo, adSlot)
		adSlot?.let { controller.playerFacade?.setAdSlot(it) }
		if (controller.currentAdType == AdType.NON_LINEAR) {
			scope.launch(controller.mainDispatcher) {
				nonLinearAdStart(controller)
			}
		}
	}
}
