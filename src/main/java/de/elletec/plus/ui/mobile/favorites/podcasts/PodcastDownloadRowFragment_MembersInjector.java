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
public final class PodcastDownloadRowFragment_MembersInjector implements MembersInjector<PodcastDownloadRowFragment> {
  private final Provider<PodcastDownloadRowViewModelAssistedFactory> assistedFactoryProvider;

  public PodcastDownloadRowFragment_MembersInjector(
      Provider<PodcastDownloadRowViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public void injectMembers(PodcastDownloadRowFragment instance) {
    // The provider is asked again on every call, so whether fragments share a factory depends on
    // that provider's binding, not on this class.
    injectViewModelFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Injects the assistedFactory field.
   */
  public static void injectViewModelFactory(PodcastDownloadRowFragment instance,
      PodcastDownloadRowViewModelAssistedFactory assistedFactory) {
    // The field is assigned directly, so assistedFactory must stay non-private in
    // PodcastDownloadRowFragment for this same-package write to compile.
    instance.assistedFactory = assistedFactory;
  }
}
