/*
 * Fills the fragment's assistedFactory field by taking one factory from the provider per
 * injectMembers call and passing it to the static setter.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PodcastFavoritesRowFragment_MembersInjector implements MembersInjector<PodcastFavoritesRowFragment> {
  private final Provider<PodcastFavoritesRowViewModelAssistedFactory> assistedFactoryProvider;

  public PodcastFavoritesRowFragment_MembersInjector(
      Provider<PodcastFavoritesRowViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public void injectMembers(PodcastFavoritesRowFragment instance) {
    // The provider is asked again on every call, so whether fragments share a factory depends on
    // that provider's binding, not on this class.
    injectViewModelFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Injects the assistedFactory field.
   */
  public static void injectViewModelFactory(PodcastFavoritesRowFragment instance,
      PodcastFavoritesRowViewModelAssistedFactory assistedFactory) {
    // The field is assigned directly, so assistedFactory must stay non-private in
    // PodcastFavoritesRowFragment for this same-package write to compile.
    instance.assistedFactory = assistedFactory;
  }
}
