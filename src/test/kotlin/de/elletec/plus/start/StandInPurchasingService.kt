package de.elletec.plus.start

import android.content.Context
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.internal.model.PurchaseResponseBuilder
import com.amazon.device.iap.internal.model.UserDataBuilder
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.RequestId
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The host's billing side for the Amazon store SDK (job O): on a device the SDK asks the store app, which this host
 * lacks (the SDK's own requests go unanswered here). The stand-in keeps the registered listener and answers each
 * purchase as the store does for one not paid: FAILED, no receipt. A test installs it with
 * `@Config(instrumentedPackages = ["com.amazon."], shadows = [StandInPurchasingService::class])` (the SDK's classes
 * carry no stack map frames; instrumented, the JVM can load them).
 */
@Implements(PurchasingService::class)
class StandInPurchasingService {
    companion object {
        private var listener: PurchasingListener? = null

        @JvmStatic
        @Implementation
        fun registerListener(context: Context, listener: PurchasingListener) {
            this.listener = listener
        }

        @JvmStatic
        @Implementation
        fun purchase(sku: String): RequestId = RequestId().also { id ->
            val user = UserDataBuilder().setUserId("stand-in-user").setMarketplace("DE").build()
            listener?.onPurchaseResponse(
                PurchaseResponseBuilder().setRequestId(id).setRequestStatus(PurchaseResponse.RequestStatus.FAILED).setUserData(user).build(),
            )
        }

        @JvmStatic
        @Resetter
        fun reset() {
            listener = null
        }
    }
}
