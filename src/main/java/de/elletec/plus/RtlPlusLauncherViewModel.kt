/*
 * Decides when the launcher is ready by merging an availability feature toggle, the application's
 * loaded flow and, on TV devices, two splash-screen flags into one StateFlow. The splash flags are
 * set from outside through the two mark methods. readyState turns true only once every input for
 * the device type is true. A nested factory hands the application to the assisted-inject factory.
 */
package de.elletec.plus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.bugsnag.AddBugsnagMetadataUseCase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

@ExperimentalCoroutinesApi
class RtlPlusLauncherViewModel @AssistedInject constructor(
    @Assisted application: RtlApplication,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    addBugsnagMetadataUseCase: AddBugsnagMetadataUseCase,
) : ViewModel() {

    private val appAvailabilityToggle: Flow<FeatureToggle?> =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AppAvailability)

    private val splashShown by lazy { MutableStateFlow(false) }
    private val tvSplashShown by lazy { MutableStateFlow(false) }

    init {
        // Runs once per ViewModel instance, before appAvailable is initialised, because Kotlin
        // runs property initialisers and init blocks in declaration order.
        addBugsnagMetadataUseCase()
    }

    // The app counts as available while the toggle is on; switched off, the launcher waits.
    private val appAvailable: StateFlow<Boolean> =
        appAvailabilityToggle
            .flatMapLatest {
                // A missing toggle (null) counts as enabled, so the app stays available when no
                // toggle value exists; the stateIn starting value of false still holds until the
                // first emission.
                flowOf(it?.isEnabled ?: true)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Lazy, so only the combination that readyState picks is ever built and eagerly collected; the
     * other one is never created.
     */
    private val mobileReady: StateFlow<Boolean> by lazy {
        combine(appAvailable, application.flow) { available, loaded ->
            available && loaded
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    private val tvReady: StateFlow<Boolean> by lazy {
        // On TV all four inputs must be true: for example, available and loaded but tvSplashShown
        // still false yields false.
        combine(appAvailable, splashShown, tvSplashShown, application.flow) { available, splashShown, tvSplashShown, loaded ->
            available && splashShown && tvSplashShown && loaded
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Picked once at construction; the device type is not checked again for this instance.
     */
    val readyState = if (DeviceUtils.isTvDevice(application)) tvReady else mobileReady

    /**
     * One-way flag: nothing here resets it, so once set it keeps counting as shown for the rest of
     * the ViewModel's life.
     */
    fun markSplashShown() {
        splashShown.value = true
    }

    fun markTvSplashShown() {
        tvSplashShown.value = true
    }

    class Factory(
        private val assistedFactory: RtlPlusLauncherViewModelAssistedFactory,
        private val application: RtlApplication,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory must only be asked for
            // RtlPlusLauncherViewModel.
            return assistedFactory.create(application) as T
        }
    }
}
