/*
 * Dagger members injector for SelectProfileFragment that takes one
 * SelectProfileViewModelAssistedFactory from its provider per injectMembers call and stores it in
 * the fragment.
 */
package de.elletec.plus.ui.mobile.core.profile.selection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelectProfileFragment_MembersInjector implements MembersInjector<SelectProfileFragment> {
  private final Provider<SelectProfileViewModelAssistedFactory> assistedFactoryProvider;

  public SelectProfileFragment_MembersInjector(
      Provider<SelectProfileViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public void injectMembers(SelectProfileFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }
  /**
   * Writes the field directly, so assistedFactory must not be private. Being static, it also lets
   * a caller inject a factory it already holds, without the provider.
   */
  public static void injectAssistedFactory(SelectProfileFragment instance,
      SelectProfileViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
