/*
 * Holds targeted in-app messages in a synchronized list until a screen path asks for one.
 * showMessage removes the first message matching the path, calls removeDisplayForScreens on it and
 * passes it to Braze's manager. While the singleton lives, a coroutine watches login state and
 * drops messages that require authentication whenever the user is logged out. Compound list
 * operations lock on the list itself, so adds and removes from other threads cannot come in
 * between them.
 */
package de.elletec.plus.ui.common.braze.iam

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.braze.iam.data.TargetedInAppMessage
import de.elletec.plus.ui.common.braze.iam.data.isAuthenticationRequired
import de.elletec.plus.ui.common.braze.iam.data.removeDisplayForScreens
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class BrazeInAppMessageHandler
    @Inject
    constructor(
        private val brazeInAppMessageManager: BrazeInAppMessageManager,
        private val logger: Logger,
        private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
        dispatcher: CoroutineDispatcher,
    ) {
        // Single-call operations such as add and remove lock internally; multi-step ones lock on
        // this same list object.
        private val messageStack = Collections.synchronizedList(mutableListOf<TargetedInAppMessage>())
        private val tag = BrazeInAppMessageHandler::class.java.simpleName

        // SupervisorJob keeps one failing child coroutine from cancelling the whole scope.
        private val scope = CoroutineScope(dispatcher + SupervisorJob())

        init {
            scope.launch {
                // Each false (logged-out) emission prunes the list; true values are ignored.
                isUserLoggedInUseCase()
                    .filter { !it }
                    .collect {
                        // This is required to prevent Braze from
                        // showing authenticated messages to a user
                        // who is not logged in
                        filterMessageStack(keepNonAuthenticated = true)
                    }
            }
        }

        private fun filterMessageStack(keepNonAuthenticated: Boolean) =
            synchronized(messageStack) {
                // Passing false clears every message; passing true keeps only those that do not
                // require authentication.
                if (keepNonAuthenticated) {
                    messageStack.removeIf { message ->
                        message.isAuthenticatedMessage()
                    }
                } else {
                    messageStack.clear()
                }
            }

        private fun TargetedInAppMessage.isAuthenticatedMessage(): Boolean = inAppMessage.isAuthenticationRequired()

        fun addMessage(inAppMessage: TargetedInAppMessage): Boolean = messageStack.add(inAppMessage)

        fun findMessage(path: String): TargetedInAppMessage? =
            synchronized(messageStack) {
                // When several messages match, the earliest added wins.
                messageStack.firstOrNull { it.matchesPath(path) }
            }

        fun removeMessage(inAppMessage: TargetedInAppMessage): Boolean = messageStack.remove(inAppMessage)

        fun showMessage(path: String): Boolean {
            val inAppMessage = takeMessage(path)

            if (inAppMessage == null) {
                logger.d(tag, "No In-App Message found for path: $path")
                return false
            }

            inAppMessage.inAppMessage.removeDisplayForScreens()
            brazeInAppMessageManager.addInAppMessage(inAppMessage.inAppMessage)

            return true
        }

        fun takeMessage(path: String): TargetedInAppMessage? =
            synchronized(messageStack) {
                // Finding and removing happen under one lock so two callers cannot take the same
                // message; nested locking inside findMessage works because JVM monitors are
                // reentrant.
                findMessage(path)?.also { inAppMessage ->
                    removeMessage(inAppMessage)
                }
            }
    }
