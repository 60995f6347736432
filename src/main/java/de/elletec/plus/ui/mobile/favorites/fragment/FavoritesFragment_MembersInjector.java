/*
 * Fills the two dependency fields of a FavoritesFragment. injectMembers takes one value from each
 * provider on every call and passes it to a static setter that writes the field directly, so those
 * fields must be reachable from this package.
 */
package de.elletec.plus.ui.mobile.favorites.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.mobile.favorites.FavoritesViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesViewModelAssistedFactory> viewModelFactoryProvider;

  private final Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider;

  public FavoritesFragment_MembersInjector(
      Provider<FavoritesViewModelAssistedFactory> viewModelFactoryProvider,
      Provider<BrazeInAppMessageHandler> brazeInAppMessageHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.brazeInAppMessageHandlerProvider = brazeInAppMessageHandlerProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The providers are asked again for each fragment, so whether two fragments share a factory or
    // handler depends only on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBrazeInAppMessageHandler(instance, brazeInAppMessageHandlerProvider.get());
  }
  /**
   * Static, so callers that already hold a factory can set it without an injector instance; the
   * value is assigned as given, null included.
   */
  public static void injectViewModelFactory(FavoritesFragment instance,
      FavoritesViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrazeInAppMessageHandler(FavoritesFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
