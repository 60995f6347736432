package de.elletec.plus.ui.mobile.core.profile.selection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SelectProfileFragment_MembersInjector implements MembersInjector<SelectProfileFragment> {
  public static void injectAssistedFactory(SelectProfileFragment instance,
      SelectProfileViewModelAssistedFactory assistedFactory) {
    // Assigns the field directly, so assistedFactory must not be private in SelectProfileFragment.
    instance.assistedFactory = assistedFactory;
  }
}
