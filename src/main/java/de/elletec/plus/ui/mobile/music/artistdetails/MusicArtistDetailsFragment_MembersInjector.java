package de.elletec.plus.ui.mobile.music.artistdetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.artistdetails.MusicArtistDetailsViewModelAssistedFactory;

/**
 * Static setters that write the fragment's injected fields directly. Those fields must stay
 * non-private and visible from this package, or these assignments stop compiling.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MusicArtistDetailsFragment_MembersInjector implements MembersInjector<MusicArtistDetailsFragment> {
  public static void injectViewModelAssistedFactory(MusicArtistDetailsFragment instance,
      MusicArtistDetailsViewModelAssistedFactory viewModelAssistedFactory) {
    instance.assistedFactory = viewModelAssistedFactory;
  }

  public static void injectInAppMessageHandler(MusicArtistDetailsFragment instance,
      BrazeInAppMessageHandler inAppMessageHandler) {
    instance.brazeInAppMessageHandler = inAppMessageHandler;
  }
}
