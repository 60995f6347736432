/*
 * Picks the view Braze shows for each in-app message, branching on its message type. Modal
 * messages are first resolved from their string extras: a "newsletterRegistration" type becomes a
 * one-click opt-in message drawn in a Compose view, any other type value shows nothing, and a
 * message with no type key falls back to the custom modal factory. The opt-in data is built by
 * splitting each extras key on colons and copying values into the marketing, insider and bedata
 * entries, then dropping incomplete entries. Slideup and full messages go to their own factories,
 * and every other type goes to Braze's default factory.
 */
package de.elletec.plus.ui.mobile.braze.iam
import javax.inject.Inject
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
import de.elletec.plus.ui.common.braze.iam.data.CustomInAppMessage
import de.elletec.plus.ui.common.braze.iam.data.OptIn
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInComposable
import de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn.OneClickOptInViewModel
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import javax.inject.Singleton

@Singleton
class RtlPlusInAppMessageViewFactory @Inject constructor() : IInAppMessageViewFactory {

    override fun createInAppMessageView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): View? {
        // The MODAL branch leaves through explicit returns, while the other branches yield the
        // when value.
        return when (inAppMessage.messageType) {
            MessageType.MODAL -> {
                val customMessage = resolveMessage(inAppMessage.extras)
                if (customMessage is CustomInAppMessage.OneClickOptInInAppMessage) {
                    val view = ComposeView(activity).apply {
                        // The composition is disposed when the view tree's lifecycle owner is
                        // destroyed, so the activity must be set as that owner, which
                        // injectViewTree does.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            RtlTheme {
                                // hiltViewModel looks up a ViewModelStoreOwner from the view tree,
                                // which is only there once injectViewTree has run.
                                val viewModel = hiltViewModel<OneClickOptInViewModel>()
                                viewModel.applyOriginalData(customMessage)
                                // After sanitizing, an entry that is still present always has a
                                // title, so the string resource is used when the entry was dropped
                                // or never filled.
                                val insiderTitle = customMessage.insiderOptIn?.title ?: stringResource(R.string.braze_oneclickoptin_insider_title)
                                val personalizedTitle = customMessage.marketingOptIn?.title ?: stringResource(R.string.braze_oneclickoptin_personalized_messages_title)
                                val extendedTitle = customMessage.bedataOptIn?.title ?: stringResource(R.string.braze_oneclickoptin_extended_suggestions_title)
                                // The cast gives access to the header, message text and bitmap of
                                // the modal.
                                val modalMessage = inAppMessage as InAppMessageModal
                                val title = modalMessage.header ?: stringResource(R.string.braze_oneclickoptin_title)
                                OneClickOptInComposable(
                                    model = viewModel,
                                    onClose = { BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true) },
                                    title = title,
                                    subtitle = modalMessage.message,
                                    insiderTitle = insiderTitle,
                                    personalizedTitle = personalizedTitle,
                                    extendedTitle = extendedTitle,
                                    image = modalMessage.bitmap,
                                )
                            }
                        }
                    }

                    // The view is not yet attached to the activity window, so the owners Compose
                    // needs are set on it directly.
                    injectViewTree(view, activity)

                    // Update state of compose elements.
                    view.disposeComposition()

                    // With false, the Compose view does not consume the window insets it reads, so
                    // they are still passed on to other views.
                    view.consumeWindowInsets = false
                    return view
                } else if (customMessage is CustomInAppMessage.Ignore) {
                    // A message type other than "newsletterRegistration" gives Braze no view, so
                    // the message is not shown.
                    return null
                }
                // Reached for CustomInAppMessage.None, when the extras have no "message:type" key.
                return RtlPlusInAppMessageModalViewFactory().createInAppMessageView(activity, inAppMessage)
            }

            MessageType.SLIDEUP -> {
                RtlPlusInAppMessageSlideupViewFactory().createInAppMessageView(activity, inAppMessage)
            }
            MessageType.FULL -> {
                RtlPlusInAppMessageFullViewFactory().createInAppMessageView(activity, inAppMessage)
            }
            else -> {
                // If Braze has no default factory for the type, the safe call yields null and no
                // view is returned.
                BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(inAppMessage)
                    ?.createInAppMessageView(activity, inAppMessage)
            }
        }
    }

    private fun injectViewTree(view: ComposeView, activity: Activity) {
        // Attach the activity's lifecycle, saved state, view model and back press owners to the view tree
        try {
            view.setViewTreeLifecycleOwner(activity as LifecycleOwner)
            view.setViewTreeSavedStateRegistryOwner(activity as SavedStateRegistryOwner)
            view.setViewTreeViewModelStoreOwner(activity as ViewModelStoreOwner)
            view.setViewTreeOnBackPressedDispatcherOwner(activity as OnBackPressedDispatcherOwner)
        } catch (exception: ClassCastException) {
            Log.e("RtlIAMViewFactory", "class cast injectViewTree", exception)
        } catch (exception: Exception) {
            Log.e("RtlIAMViewFactory", "injectViewTree", exception)
        }
    }

    private fun resolveMessage(extras: Map<String, String>): CustomInAppMessage {
        // Any key that contains "message:type" counts, and the first match in the map's iteration
        // order is used.
        val type = extras.keys.firstOrNull { it.contains("message:type") } ?: return CustomInAppMessage.None
        return when (extras[type]) {
            "newsletterRegistration" ->  {
                val unparsedMessage = buildOneClickOptInMessage(extras)
                sanitizeMessage(unparsedMessage)
            }
            else -> {
                return CustomInAppMessage.Ignore
            }
        }
    }

    private fun buildOneClickOptInMessage(extras: Map<String, String>): CustomInAppMessage.OneClickOptInInAppMessage {
        // Each matching key replaces the message with an updated copy, so the values of all keys
        // build up on the same message.
        var message = CustomInAppMessage.OneClickOptInInAppMessage()
        extras.keys.forEach { key ->
            val parts = splitKey(key)
            // For "newsletter:optin:insider:title" the parts are ["newsletter", "optin",
            // "insider", "title"], so the key matches here.
            if (parts[0] == "newsletter" && parts[1] == "optin") {
                message = applyOptInFromParts(parts, message, extras, key)
            }
        }
        return message
    }

    private fun applyOptInFromParts(parts: List<String>, message: CustomInAppMessage.OneClickOptInInAppMessage, extras: Map<String, String>, key: String): CustomInAppMessage.OneClickOptInInAppMessage {
        // The third part names the category; any other category leaves the message unchanged.
        return when (parts[2]) {
            "marketing","insider","bedata" -> {
                val optInType = parts[3]
                val value = extras[key]
                // The fourth part names which field of that category's OptIn gets the value; for
                // the example key, "Join" becomes the insider title.
                applyOptInValue(message, parts[2], optInType, value)
            }
            else -> {
                message
            }
        }
    }

    private fun splitKey(stringToSplit: String): List<String> {
        return stringToSplit.split(":")
    }

    private fun applyOptInValue(message: CustomInAppMessage.OneClickOptInInAppMessage, category: String, optInType: String, value: String?): CustomInAppMessage.OneClickOptInInAppMessage {
        // Only the entry whose category matches is updated, and the other two are copied over
        // unchanged.
        return message.copy(
            marketingOptIn = when (category == "marketing") {
                true -> updateOptIn(message.marketingOptIn, optInType, value)
                else -> message.marketingOptIn
            },
            insiderOptIn = when (category == "insider") {
                true -> updateOptIn(message.insiderOptIn, optInType, value)
                else -> message.insiderOptIn
            },
            bedataOptIn = when (category == "bedata") {
                true -> updateOptIn(message.bedataOptIn, optInType, value)
                else -> message.bedataOptIn
            }
        )
    }

    private fun updateOptIn(optInField: OptIn?, optInType: String, value: String?): OptIn? {
        // Only an entry that already exists is updated; a null entry stays null whatever the key
        // holds.
        optInField ?: return null
        return when (optInType) {
            "index" -> optInField.copy(index = value?.toIntOrNull())
            "title" -> optInField.copy(title = value)
            "value" -> optInField.copy(isSet = value?.toBooleanStrictOrNull())
            "visible" -> optInField.copy(isActive = value?.toBooleanStrictOrNull())
            else -> {
                optInField
            }
        }
    }

    private fun sanitizeMessage(customInAppMessage: CustomInAppMessage): CustomInAppMessage {
        if (customInAppMessage is CustomInAppMessage.OneClickOptInInAppMessage) {
            return customInAppMessage.copy(
                marketingOptIn = customInAppMessage.marketingOptIn.validOptIn(),
                insiderOptIn = customInAppMessage.insiderOptIn.validOptIn(),
                bedataOptIn = customInAppMessage.bedataOptIn.validOptIn()
            )
        } else {
            return customInAppMessage
        }
    }

    private fun OptIn?.validOptIn(): OptIn? {
        // An entry is kept only if isSet, title and index are all non-null and isActive is not
        // false; an isActive of null still passes.
        return if (this == null || this.isActive == false || this.isSet == null || this.title == null || this.index == null) {
            null
        } else {
            this
        }
    }
}
