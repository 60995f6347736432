/*
 * Dagger factory for KeyModule.provide(): each get() boxes the constant true returned by the
 * module and hands it over as the map value marking SelectArtistWelcomeViewModel as injectable.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectArtistWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static method, so the instance and static paths always give the same value.
    return provide();
  }

  public static boolean provide() {
    return SelectArtistWelcomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates the single instance only when InstanceHolder is first
     * accessed.
     */
    static final SelectArtistWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectArtistWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
