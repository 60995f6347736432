/*
 * Creates TeaserRowTitleProvider from the Context that contextProvider supplies. The metadata
 * marks the type as Singleton-scoped and the Context as qualified with ApplicationContext.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TeaserRowTitleProvider_Factory implements Factory<TeaserRowTitleProvider> {
  private Provider<Context> contextProvider;

  @Override
  public TeaserRowTitleProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TeaserRowTitleProvider newInstance(Context context) {
    return new TeaserRowTitleProvider(context);
  }
}
