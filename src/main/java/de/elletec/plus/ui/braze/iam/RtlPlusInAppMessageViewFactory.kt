/*
 * Picks the view Braze shows for each in-app message, based on its type. A modal message whose
 * extras hold a "message:type" key set to "newsletterRegistration" is turned into a one-click
 * opt-in model. That model is built from "newsletter:optin:<category>:<field>" extras, validated,
 * and drawn in a ComposeView tied to the host activity. A modal with a different "message:type"
 * value gets no view, and a modal with no such key goes to the custom modal factory. Slideup and
 * full messages go to their own factories, and every other type goes to the Braze default factory.
 */
package de.elletec.plus.ui.braze.iam

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import de.elletec.plus.ui.braze.iam.data.CustomInAppMessage
import de.elletec.plus.ui.braze.iam.data.OptIn
import de.elletec.plus.ui.braze.iam.oneClickOptIn.OneClickOptInComposable
import de.elletec.plus.ui.braze.iam.oneClickOptIn.OneClickOptInViewModel
import de.elletec.plus.ui.mobile.common.compose.theme.RtlPlusTheme

class RtlPlusInAppMessageViewFactory : IInAppMessageViewFactory {
    /**
     * Only the categories "bedata", "marketing" and "insider" are applied, with parts[3] as the
     * field name and the extra's value as the raw text. For example, key
     * "newsletter:optin:marketing:title" with value "News" sets the marketing opt-in title to
     * "News". Keys with any other category leave the message unchanged.
     */
    private fun applyOptIn(
        parts: List<String>,
        customInAppMessage: CustomInAppMessage.OneClickOptInInAppMessage,
        extras: Map<String, String>,
        it: String,
    ): CustomInAppMessage.OneClickOptInInAppMessage {
        return when (parts[2]) {
            "bedata", "marketing", "insider" -> {
                customInAppMessage.withOptInValue(
                    parts[2],
                    parts[3],
                    extras[it]
                )
            }
            else -> customInAppMessage
        }
    }

    /**
     * Composition and hiltViewModel look up their owners in the view tree, so the activity is set
     * as the lifecycle, saved-state, view-model-store and back-dispatcher owner. If the activity
     * lacks one of these interfaces, the cast throws and the error is logged. Setters that ran
     * before the failing cast stay in effect.
     */
    private fun injectViewTree(view: ComposeView, activity: Activity) {
        try {
            view.setViewTreeLifecycleOwner(activity as LifecycleOwner)
            view.setViewTreeSavedStateRegistryOwner(activity as SavedStateRegistryOwner)
            view.setViewTreeViewModelStoreOwner(activity as ViewModelStoreOwner)
            view.setViewTreeOnBackPressedDispatcherOwner(activity as OnBackPressedDispatcherOwner)
        } catch (e: ClassCastException) {
            Log.e("RtlIAMViewFactory", "class cast injectViewTree", e)
        } catch (e: Exception) {
            Log.e("RtlIAMViewFactory", "injectViewTree", e)
        }
    }

    /**
     * The match is a substring test, so any key containing "message:type" counts, and the first
     * one in the map's iteration order wins. No key gives None, and a key with another value gives
     * Ignore.
     */
    private fun resolveMessage(extras: Map<String, String>): CustomInAppMessage {
        val messageTypeEntry =
            extras.keys.firstOrNull { it.contains("message:type") } ?: return CustomInAppMessage.None
        if (extras[messageTypeEntry] != "newsletterRegistration") {
            return CustomInAppMessage.Ignore
        }
        return buildOptInMessage(extras).sanitizeMessage()
    }

    // Opt-in extras are keyed as "newsletter:optin:<category>:<field>"
    private fun buildOptInMessage(extras: Map<String, String>): CustomInAppMessage.OneClickOptInInAppMessage {
        // The model starts from its defaults and is folded over every extra, each matching key
        // replacing it with an updated copy.
        var customInAppMessage = CustomInAppMessage.OneClickOptInInAppMessage()
        extras.keys.forEach {
            val parts = it.splitKey()
            // Skips keys outside the "newsletter:optin" namespace.
            if (parts[0] != "newsletter" || parts[1] != "optin")
                return@forEach

            customInAppMessage = applyOptIn(parts, customInAppMessage, extras, it)
        }

        return customInAppMessage
    }

    private fun String.splitKey() = this.split(":")
    /**
     * Only the opt-in of the named category is updated, and the other two are carried over
     * unchanged into the copy.
     */
    private fun CustomInAppMessage.OneClickOptInInAppMessage.withOptInValue(
        category: String,
        optInType: String,
        value: String?
    ): CustomInAppMessage.OneClickOptInInAppMessage {

        val marketingOptIn = if (category == "marketing") {
            marketingOptIn.updateOptIn(optInType, value)
        } else {
            marketingOptIn
        }
        val insiderOptIn = if (category == "insider") {
            insiderOptIn.updateOptIn(optInType, value)
        } else {
            insiderOptIn
        }
        val bedataOptIn = if (category == "bedata") {
            bedataOptIn.updateOptIn(optInType, value)
        } else {
            bedataOptIn
        }

        return this.copy(
            marketingOptIn = marketingOptIn,
            insiderOptIn = insiderOptIn,
            bedataOptIn = bedataOptIn,
        )
    }

    private fun OptIn?.updateOptIn(
        optInType: String,
        value: String?
    ): OptIn? {
        // A slot that is null stays null, so extras can only fill in opt-ins that already exist in
        // the model.
        if (this == null) return null
        // "index" parses as an integer, and non-numbers become null. "value" and "visible" accept
        // only exactly "true" or "false"; anything else becomes null. An unknown field leaves the
        // opt-in as it was.
        return when (optInType) {
            "index" -> copy(index = value?.toIntOrNull())
            "title" -> copy(title = value)
            "value" -> copy(value = value?.toBooleanStrictOrNull())
            "visible" -> copy(visible = value?.toBooleanStrictOrNull())
            else -> this
        }
    }

    /**
     * Each of the three slots is replaced by its validated form; messages of other kinds pass
     * through unchanged.
     */
    private fun CustomInAppMessage.sanitizeMessage() =
        if (this is CustomInAppMessage.OneClickOptInInAppMessage) {
            copy(
                marketingOptIn = marketingOptIn.validateOptIn(),
                insiderOptIn = insiderOptIn.validateOptIn(),
                bedataOptIn = bedataOptIn.validateOptIn(),
            )
        } else {
            this
        }

    private fun OptIn?.validateOptIn(): OptIn? {
        if (this == null) return null

        // Only an explicit false hides the opt-in; a missing visible flag keeps it.
        if (visible == false) return null

        // A slot lacking a title, index or value is dropped. For example, title "A", index "1" and
        // value "yes" give a null value, so the slot becomes null.
        if (this.title == null)
            return null

        if (index == null)
            return null

        if (value == null)
            return null

        return this
    }

    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View? {
        when (inAppMessage.messageType) {
            MessageType.MODAL -> {
                val customInAppMessage = resolveMessage(inAppMessage.extras)
                if (customInAppMessage is CustomInAppMessage.OneClickOptInInAppMessage) {
                    val composeView = ComposeView(activity)
                    // The composition is disposed when the view-tree lifecycle owner, which is the
                    // injected activity, is destroyed.
                    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    composeView.setContent {
                        RtlPlusTheme {
                            // The view model comes from the activity's store through Hilt and
                            // receives the parsed opt-in model. Titles fall back to string
                            // resources when the header or an opt-in title is null.
                            val viewModel: OneClickOptInViewModel = hiltViewModel()
                            viewModel.setInAppMessage(customInAppMessage)
                            OneClickOptInComposable(
                                onCtaClick = {
                                    BrazeInAppMessageManager.getInstance()
                                        .hideCurrentlyDisplayingInAppMessage(true)
                                },
                                viewModel = viewModel,
                                title = (inAppMessage as InAppMessageModal).header ?: stringResource(de.elletec.plus.ui.braze.R.string.braze_oneclickoptin_title),
                                message = (inAppMessage as InAppMessageModal).message,
                                insiderTitle = customInAppMessage.insiderOptIn?.title ?: stringResource(de.elletec.plus.ui.braze.R.string.braze_oneclickoptin_insider_title),
                                marketingTitle = customInAppMessage.marketingOptIn?.title ?: stringResource(de.elletec.plus.ui.braze.R.string.braze_oneclickoptin_personalized_messages_title),
                                bedataTitle = customInAppMessage.bedataOptIn?.title ?: stringResource(de.elletec.plus.ui.braze.R.string.braze_oneclickoptin_extended_suggestions_title),
                                bitmap = (inAppMessage as InAppMessageModal).bitmap,
                            )
                        }
                    }
                    // Owners are injected before any composition starts. If the view is already
                    // attached, composition starts at once; otherwise it starts on attach.
                    injectViewTree(composeView, activity)
                    if (composeView.isAttachedToWindow) composeView.createComposition()
                    // With this false, window insets are not consumed by this view and still reach
                    // other views.
                    composeView.consumeWindowInsets = false
                    return composeView
                }else if (customInAppMessage is CustomInAppMessage.Ignore) {
                    // Ignore means no view is created for this modal.
                    return null
                } else {
                    // None, meaning no type key at all, falls back to the regular custom modal
                    // view.
                    return RtlPlusInAppMessageModalViewFactory().createInAppMessageView(activity, inAppMessage)
                }
            }

            MessageType.SLIDEUP -> return RtlPlusInAppMessageSlideupViewFactory().createInAppMessageView(
                activity,
                inAppMessage
            )

            MessageType.FULL -> return RtlPlusInAppMessageFullViewFactory().createInAppMessageView(
                activity,
                inAppMessage
            )

            else -> return BrazeInAppMessageManager.getInstance()
                .getDefaultInAppMessageViewFactory(inAppMessage)
                ?.createInAppMessageView(activity, inAppMessage)
        }
    }
}
