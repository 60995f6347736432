/*
 * Field setters for the smart track playlist details fragment: each static method writes one
 * dependency, either the view model assisted factory or the in-app message handler, straight into
 * the matching fragment field.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.playlistdetails.MusicSmartTrackPlaylistDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MusicSmartTrackPlaylistDetailsFragment_MembersInjector implements MembersInjector<MusicSmartTrackPlaylistDetailsFragment> {
  @Override
  public void injectMembers(MusicSmartTrackPlaylistDetailsFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Direct assignment needs the field to be visible from this package; the argument is stored
   * exactly as given.
   */
  public static void injectViewModelFactory(
      MusicSmartTrackPlaylistDetailsFragment instance,
      MusicSmartTrackPlaylistDetailsViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBrazeInAppMessageHandler(
      MusicSmartTrackPlaylistDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
