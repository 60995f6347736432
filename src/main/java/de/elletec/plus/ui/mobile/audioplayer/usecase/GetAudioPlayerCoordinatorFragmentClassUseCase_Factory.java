/*
 * Creates GetAudioPlayerCoordinatorFragmentClassUseCase for dependency injection by reading a Set
 * from setProvider on each get call and passing it to the constructor through newInstance, with no
 * caching in this class.
 */
package de.elletec.plus.ui.mobile.audioplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAudioPlayerCoordinatorFragmentClassUseCase_Factory implements Factory<GetAudioPlayerCoordinatorFragmentClassUseCase> {
  private Provider<Set> setProvider;

  @Override
  public GetAudioPlayerCoordinatorFragmentClassUseCase get() {
    return newInstance(setProvider.get());
  }

  public static GetAudioPlayerCoordinatorFragmentClassUseCase newInstance(Set set) {
    return new GetAudioPlayerCoordinatorFragmentClassUseCase(set);
  }
}
