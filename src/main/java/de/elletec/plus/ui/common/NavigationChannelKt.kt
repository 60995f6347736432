/*
 * Creates navigation channels for view models and connects their flows to a NavigationHandler from
 * an activity or fragment. A view model gets its channel through lazyNavigationChannel, which
 * builds one NavigationChannelImpl in viewModelScope on first access. The UI side then subscribes
 * with one of the connect or observe helpers, which route each received target to onNavigate.
 */
package de.elletec.plus.ui.common

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.general.observeWithActivity
import de.elletec.plus.ui.common.general.observeWithFragment
import kotlinx.coroutines.flow.Flow

fun AppCompatActivity.connectNavigationChannel(
    channel: NavigationChannel,
    navigationHandler: NavigationHandler
) {
    // Each target from the channel is passed to navigationHandler.onNavigate.
    observeWithActivity(channel.flow, navigationHandler::onNavigate)
}

fun Fragment.connectNavigationChannelToFragment(
    channel: NavigationChannel,
    navigationHandler: NavigationHandler
) {
    // Fragment counterpart of the activity helper; it relies on the fragment-side observe helper
    // for lifecycle handling.
    observeWithFragment(channel.flow, navigationHandler::onNavigate)
}

fun ViewModel.lazyNavigationChannel(vararg additionalSources: Flow<NavigationTarget>) = object : Lazy<NavigationChannel> {
    private var channel: NavigationChannel? = null
    override val value: NavigationChannel
        get() {
            // The first read builds the channel with any extra sources and caches it, and later
            // reads return the cached one.
            return channel ?: NavigationChannelImpl(
                coroutineScope = viewModelScope,
                *additionalSources,
            ).also { channel = it }
        }

    // True only after value has been read once.
    override fun isInitialized(): Boolean {
        return channel != null
    }
}

/**
 * Hands every target of [navigation] to [navigationHandler] while [activity] is started.
 */
fun observeNavigationChannel(
    activity: AppCompatActivity,
    navigation: Flow<NavigationTarget>,
    navigationHandler: NavigationHandler,
) {
    activity.observeWithActivity(navigation, navigationHandler::onNavigate)
}
