/*
 * Keeps one shared feature-toggle client whose context follows the signed-in user, and turns its
 * callbacks into a flow of events. The auth state is mapped to a user id and repeats are dropped.
 * Each new id resets the client's context, and then the same client instance is shared again.
 * start waits for the first such instance, so a context is set before the client starts. Listener
 * callbacks launch coroutines in one supervised scope that emit into a replaying event flow. From
 * that flow, eventFlow passes on only ready, error and state-change events, each as Unit.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashListener
import io.getunleash.android.events.UnleashReadyListener
import io.getunleash.android.events.UnleashStateListener
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/** Provides an [DefaultUnleash] instance that listens to events from [AuthStateProvider]. */
@Singleton
class UnleashClientProvider @Inject constructor(
  private val defaultUnleash: DefaultUnleash,
  private val environment: Environment,
  @IoDispatcher dispatcher: CoroutineDispatcher,
  authStateProvider: AuthStateProvider,
  private val sendErrorLogUseCase: SendErrorLogUseCase,
) {
  /**
   * SupervisorJob keeps one failing emit or error-log coroutine from cancelling the scope, so
   * later callbacks and both shared flows keep running.
   */
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)
  /**
   * replay = 1 keeps only the latest event, so a collector that subscribes late still receives
   * that one event but none before it.
   */
  private val events = MutableSharedFlow<UnleashClientEvent>(replay = 1)

  /**
   * Eagerly starts collecting when this object is built, and the replay of 1 gives each new
   * subscriber the last Unit.
   */
  val eventFlow =
    events
      .mapNotNull {
        @Suppress("KotlinConstantConditions")
        when (it) {
          is UnleashClientEvent.ClientReady -> Unit
          is UnleashClientEvent.Error -> Unit
          is UnleashClientEvent.StateChanged -> Unit
          else -> null
        }
      }
      .shareIn(scope, SharingStarted.Eagerly, 1)

  /**
   * Emits the user id of the signed-in user.
   *
   * Emits null for guests.
   */
  private val tokenFlow: Flow<String?> =
    authStateProvider.authState.map {
      // A signed-in user yields its uid and a guest yields null, so the guest context carries no
      // user id.
      when (it) {
        is AppAuthState.SignedIn -> it.uid
        is AppAuthState.Guest -> null
      }
    }

  /**
   * Returns an updated [DefaultUnleash] instance after the user id has changed.
   *
   * This ensures that the context is updated to the new user.
   */
  val unleashFlow =
    tokenFlow
      .distinctUntilChanged()
      .map {
        // This mutates the single injected client in place, so every earlier emission refers to
        // the same object with the newest context. For example, SignedIn "a" followed by SignedIn
        // "a" sets the context once, and a later Guest sets it again with null.
        defaultUnleash.setContext(createUnleashContext(userId = it, environment = environment))
        defaultUnleash
      }
      .shareIn(scope, SharingStarted.Eagerly, 1)

  /** Starts unleash with listeners that listen to unleash events like feature changes. */
  suspend fun start() {
    // Wait for the client with the current user context
    val unleash = unleashFlow.firstOrNull()

    // Each listener only launches a coroutine, so the library's callback returns at once and does
    // not wait for emit or error logging.
    unleash?.start(
      listOf<UnleashListener>(
        UnleashReadyListener { scope.launch { events.emit(UnleashClientEvent.ClientReady()) } },
        UnleashStateListener { scope.launch { events.emit(UnleashClientEvent.StateChanged()) } },
        object : UnleashFetcherHeartbeatListener {
          override fun onError(event: HeartbeatEvent) {
            scope.launch {
              events.emit(UnleashClientEvent.Error(event.message))
              // Logging runs after the emit in the same coroutine, so it can wait while emit
              // suspends for a slow subscriber.
              sendErrorLogUseCase(
                ErrorCode.G90000_FeatureTogglesNotAvailableClientUsingFallback
              )
            }
          }

          // Checked and updated events reach events but are filtered out of eventFlow.
          override fun togglesChecked() {
            scope.launch { events.emit(UnleashClientEvent.TogglesChecked()) }
          }

          override fun togglesUpdated() {
            scope.launch { events.emit(UnleashClientEvent.TogglesUpdated()) }
          }
        },
      )
    )
  }
}
