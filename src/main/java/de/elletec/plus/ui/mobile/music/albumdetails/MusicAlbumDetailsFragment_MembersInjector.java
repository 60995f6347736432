/*
 * Static setters assign the fragment's viewModelAssistedFactory and brazeInAppMessageHandler
 * fields from instances the caller already holds.
 */
package de.elletec.plus.ui.mobile.music.albumdetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler;
import de.elletec.plus.ui.common.music.albumdetails.MusicAlbumDetailsViewModelAssistedFactory;

@QualifierMetadata
@DaggerGenerated
public final class MusicAlbumDetailsFragment_MembersInjector implements MembersInjector<MusicAlbumDetailsFragment> {
  @Override
  public void injectMembers(MusicAlbumDetailsFragment instance) {
    // Fields are injected through the static methods below.
  }

  /**
   * Writes the field directly, so it must be visible from this package; calling the setter again
   * replaces the earlier factory.
   */
  public static void injectViewModelAssistedFactory(MusicAlbumDetailsFragment instance,
      MusicAlbumDetailsViewModelAssistedFactory assistedFactory) {
    instance.viewModelAssistedFactory = assistedFactory;
  }

  /**
   * Sets the handler field in the same direct way as the factory setter and is independent of it,
   * so the two setters may be called in either order.
   */
  public static void injectBrazeInAppMessageHandler(MusicAlbumDetailsFragment instance,
      BrazeInAppMessageHandler brazeInAppMessageHandler) {
    instance.brazeInAppMessageHandler = brazeInAppMessageHandler;
  }
}
