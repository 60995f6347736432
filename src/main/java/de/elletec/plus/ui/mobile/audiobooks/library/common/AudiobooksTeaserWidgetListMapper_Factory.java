/*
 * Dagger factory for AudiobooksTeaserWidgetListMapper, which depends on a
 * TeaserWidgetLockStateMapper. The constructor is private, so instances come only from create(),
 * which keeps the provider. get() fetches a lock-state mapper from the provider and passes it to
 * newInstance().
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.ui.mobile.audiobooks.teaser.TeaserWidgetLockStateMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksTeaserWidgetListMapper_Factory implements Factory<AudiobooksTeaserWidgetListMapper> {
  private Provider<TeaserWidgetLockStateMapper> teaserWidgetLockStateMapperProvider;

  private AudiobooksTeaserWidgetListMapper_Factory(
      Provider<TeaserWidgetLockStateMapper> teaserWidgetLockStateMapperProvider) {
    this.teaserWidgetLockStateMapperProvider = teaserWidgetLockStateMapperProvider;
  }

  public static AudiobooksTeaserWidgetListMapper_Factory create(
      Provider<TeaserWidgetLockStateMapper> teaserWidgetLockStateMapperProvider) {
    return new AudiobooksTeaserWidgetListMapper_Factory(teaserWidgetLockStateMapperProvider);
  }

  @Override
  public AudiobooksTeaserWidgetListMapper get() {
    // The provider is asked on each call, so a new list mapper is built every time even though the
    // annotation records a singleton scope.
    return newInstance(teaserWidgetLockStateMapperProvider.get());
  }

  public static AudiobooksTeaserWidgetListMapper newInstance(
      TeaserWidgetLockStateMapper teaserWidgetLockStateMapper) {
    return new AudiobooksTeaserWidgetListMapper(teaserWidgetLockStateMapper);
  }
}
