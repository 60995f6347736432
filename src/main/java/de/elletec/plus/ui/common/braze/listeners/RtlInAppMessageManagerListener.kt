package de.elletec.plus.ui.common.braze.listeners

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.data.TargetedInAppMessage
import de.elletec.plus.ui.common.braze.iam.data.getDisplayForScreens

/**
 * A message aimed at certain screens is held back in [brazeInAppMessageHandler] until one of its
 * screens is shown (the handler then drops the screen list and hands it to Braze again); any other
 * message is shown at once.
 */
class RtlInAppMessageManagerListener(
    private val brazeInAppMessageHandler: BrazeInAppMessageHandler,
) : IInAppMessageManagerListener {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        if (inAppMessage.getDisplayForScreens() == null) {
            return InAppMessageOperation.DISPLAY_NOW
        }
        brazeInAppMessageHandler.addMessage(TargetedInAppMessage(inAppMessage))
        return InAppMessageOperation.DISCARD
    }
}
