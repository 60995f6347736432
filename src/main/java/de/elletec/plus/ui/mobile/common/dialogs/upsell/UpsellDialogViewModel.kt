/*
 * Configures the upsell dialog's view model by forwarding injected use cases and per-dialog values
 * to UpsellDialogBaseViewModel. The per-dialog values come through a Dagger assisted factory: the
 * missing permission, fallback texts, image resource and max-lines flag.
 * provideUpsellDialogViewModelFactory wraps that assisted factory in a ViewModelProvider.Factory
 * so the Android ViewModel machinery can build the instance. Its arguments are captured once, so
 * every create call on the returned factory yields a view model with the same values.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.profile.SwitchToMainProfileUseCase
import de.elletec.plus.functionality.player.deezerauth.ForceDeezerAuthTokenRefreshUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.upselling.GetUpsellDialogParamsUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.ui.common.upselldialog.UpsellDialogBaseViewModel
import de.elletec.plus.ui.common.upselldialog.UpsellDialogTexts

/**
 * Only deactivatesMaxLinesValue is kept as a property of this class; every other parameter is
 * forwarded, and fallbackTexts becomes the base class's upsellDialogTexts.
 */
class UpsellDialogViewModel @AssistedInject constructor(
    logInUseCase: LogInUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
    getUpsellDialogParamsUseCase: GetUpsellDialogParamsUseCase,
    authStateUseCase: GetAuthStateUseCase,
    getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    refreshDeezerTokenUseCase: ForceDeezerAuthTokenRefreshUseCase,
    switchToMainProfileUseCase: SwitchToMainProfileUseCase,
    @Assisted missingPermission: String?,
    @Assisted("fallbackTexts") fallbackTexts: UpsellDialogTexts,
    @Assisted imageResId: Int?,
    @Assisted val deactivatesMaxLinesValue: Boolean,
    sendErrorLogUseCase: SendErrorLogUseCase,
) : UpsellDialogBaseViewModel(
    logInUseCase = logInUseCase,
    trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
    getVerifiedAccessTokenUseCase = getVerifiedAccessTokenUseCase,
    refreshDeezerTokenUseCase = refreshDeezerTokenUseCase,
    switchToMainProfileUseCase = switchToMainProfileUseCase,
    getLoginHandlerStateUseCase = getLoginHandlerStateUseCase,
    getUpsellDialogParamsUseCase = getUpsellDialogParamsUseCase,
    authStateUseCase = authStateUseCase,
    missingPermission = missingPermission,
    imageResId = imageResId,
    upsellDialogTexts = fallbackTexts,
    sendErrorLogUseCase = sendErrorLogUseCase,
) {

    /**
     * Dagger generates this factory's implementation, and the "fallbackTexts" qualifier on create
     * must match the constructor's so the generated code binds that argument to the right
     * parameter.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            missingPermission: String?,
            @Assisted("fallbackTexts") fallbackTexts: UpsellDialogTexts,
            imageResId: Int?,
            deactivatesMaxLinesValue: Boolean
        ): UpsellDialogViewModel
    }

    companion object {

        /**
         * The factory argument is the Dagger-generated assisted factory, and the four values are
         * fixed for the lifetime of the returned provider factory.
         */
        fun provideUpsellDialogViewModelFactory(
            factory: Factory, // Assisted factory
            missingPermission: String?,
            fallbackTexts: UpsellDialogTexts,
            imageResId: Int?,
            deactivatesMaxLinesValue: Boolean,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is not consulted, so the result is always an UpsellDialogViewModel cast
            // unchecked to T, and callers must request that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(
                missingPermission = missingPermission,
                fallbackTexts = fallbackTexts,
                imageResId = imageResId,
                deactivatesMaxLinesValue = deactivatesMaxLinesValue
            ) as T
        }
    }

}
