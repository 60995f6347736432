package de.elletec.plus.ui.mobile.core.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes viewModelAssistedFactory directly, so that field in ProfilesFragment cannot be private.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  public static void injectViewModelAssistedFactory(ProfilesFragment instance,
      ProfilesViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
