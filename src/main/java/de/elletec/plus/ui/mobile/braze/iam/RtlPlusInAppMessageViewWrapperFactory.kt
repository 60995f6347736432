/*
 * Braze's view wrapper factory, which wraps every in-app message view in
 * RtlPlusTvInAppMessageViewWrapper and hands all its arguments through unchanged. Both overloads
 * give the same wrapper; they differ only in whether message buttons and a close button reach it.
 */
package de.elletec.plus.ui.mobile.braze.iam
import javax.inject.Inject
import android.view.View
import android.view.animation.Animation
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import javax.inject.Singleton

@Singleton
class RtlPlusInAppMessageViewWrapperFactory @Inject constructor() : IInAppMessageViewWrapperFactory {
    /**
     * Here the wrapper's buttons and close button keep their default of null, so on a TV its focus
     * handling always falls back to the message view itself.
     */
    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?
    ): IInAppMessageViewWrapper {
        return RtlPlusTvInAppMessageViewWrapper(
            inAppMessageView,
            inAppMessage,
            inAppMessageViewLifecycleListener,
            configurationProvider,
            openingAnimation,
            closingAnimation,
            clickableInAppMessageView
        )
    }

    /**
     * The buttons and close button are passed on, so on a TV the wrapper can keep focus on one of
     * them.
     */
    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?,
        buttons: List<View>?,
        closeButton: View?
    ): IInAppMessageViewWrapper {
        return RtlPlusTvInAppMessageViewWrapper(
            inAppMessageView,
            inAppMessage,
            inAppMessageViewLifecycleListener,
            configurationProvider,
            openingAnimation,
            closingAnimation,
            clickableInAppMessageView,
            buttons,
            closeButton
        )
    }
}
