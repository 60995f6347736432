package de.elletec.plus.ui.mobile.favorites.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every get() returns a fresh DownloadsUiStateAggregator, since nothing is cached here; callers
 * needing one shared instance must hold it themselves.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DownloadsUiStateAggregator_Factory implements Factory<DownloadsUiStateAggregator> {
  @Override
  public DownloadsUiStateAggregator get() {
    return newInstance();
  }

  public static DownloadsUiStateAggregator newInstance() {
    return new DownloadsUiStateAggregator();
  }

  private static final class InstanceHolder {
    static final DownloadsUiStateAggregator_Factory INSTANCE = new DownloadsUiStateAggregator_Factory();
  }
}
