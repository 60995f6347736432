/*
 * Static setters write the view model assisted factory and the in-app message handler straight
 * into MusicArtistDetailsFragment's fields. injectMembers itself does nothing, so injection
 * happens only through these static methods, which generated component code calls with the
 * provided instances.
 */
package de.elletec.plus.ui.mobile.music.artistdetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.artistdetails.MusicArtistDetailsViewModelAssistedFactory;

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
  @Override
  public void injectMembers(MusicArtistDetailsFragment instance) {
    // Fields are injected through the static methods below.
  }

  public static void injectViewModelAssistedFactory(MusicArtistDetailsFragment instance,
      MusicArtistDetailsViewModelAssistedFactory viewModelAssistedFactory) {
    // Assigns the field directly, so the fragment's field must be non-private and visible from
    // this package for this to compile.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }

  public static void injectBrazeInAppMessageHandler(MusicArtistDetailsFragment instance,
      BrazeInAppMessageHandler inAppMessageHandler) {
    instance.brazeInAppMessageHandler = inAppMessageHandler;
  }
}
