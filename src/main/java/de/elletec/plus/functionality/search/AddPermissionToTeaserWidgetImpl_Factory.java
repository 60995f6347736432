/*
 * Creates AddPermissionToTeaserWidgetImpl objects for Dagger. get resolves a media-tier access
 * check and a music permissions lookup, then passes both to newInstance, which calls the
 * constructor.
 */
package de.elletec.plus.functionality.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPermissionToTeaserWidgetImpl_Factory implements Factory<AddPermissionToTeaserWidgetImpl> {
  /**
   * Providers read in get, one value per instance built. This factory keeps no reference to the
   * resolved objects afterwards.
   */
  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierProvider;

  private Provider<GetMusicPermissionsUseCase> musicPermissionsProvider;

  /**
   * The access-check provider is called before the permissions provider because Java evaluates
   * arguments left to right.
   */
  @Override
  public AddPermissionToTeaserWidgetImpl get() {
    return newInstance(hasAccessToMediaTierProvider.get(), musicPermissionsProvider.get());
  }

  public static AddPermissionToTeaserWidgetImpl newInstance(
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      GetMusicPermissionsUseCase getMusicPermissionsUseCase) {
    return new AddPermissionToTeaserWidgetImpl(hasAccessToMediaTierUseCase, getMusicPermissionsUseCase);
  }
}
