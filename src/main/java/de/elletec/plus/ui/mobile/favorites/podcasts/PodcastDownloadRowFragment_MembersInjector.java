package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PodcastDownloadRowFragment_MembersInjector implements MembersInjector<PodcastDownloadRowFragment> {
  /**
   * Injects the assistedFactory field.
   */
  public static void injectViewModelFactory(PodcastDownloadRowFragment instance,
      PodcastDownloadRowViewModelAssistedFactory assistedFactory) {
    // The field is written directly, so assistedFactory must stay visible within this package.
    instance.assistedFactory = assistedFactory;
  }
}
