/*
 * Assembles AddToFavoritesEventHandlerProvider from three collaborators: a privacy-center
 * display-state use case, a logged-in check and a Logger. get() resolves the three providers and
 * newInstance passes them positionally to the constructor, so the argument order must match that
 * constructor.
 */
package de.elletec.plus.functionality.shared.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.tracking.consent.GetPrivacyCenterDisplayStateUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddToFavoritesEventHandlerProvider_Factory implements Factory<AddToFavoritesEventHandlerProvider> {
  private Provider<GetPrivacyCenterDisplayStateUseCase> getPrivacyCenterDisplayStateUseCaseProvider;

  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Providers are resolved left to right: privacy state, then login check, then logger. A new
   * handler provider is built on each call.
   */
  @Override
  public AddToFavoritesEventHandlerProvider get() {
    return newInstance(getPrivacyCenterDisplayStateUseCaseProvider.get(), isUserLoggedInUseCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Positional forwarding. Reordering these parameters without changing the constructor would fail
   * only where the types differ, which they all do here.
   */
  public static AddToFavoritesEventHandlerProvider newInstance(
      GetPrivacyCenterDisplayStateUseCase getPrivacyCenterDisplayStateUseCase,
      IsUserLoggedInUseCase isUserLoggedInUseCase, Logger logger) {
    return new AddToFavoritesEventHandlerProvider(getPrivacyCenterDisplayStateUseCase, isUserLoggedInUseCase, logger);
  }
}
