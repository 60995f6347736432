/*
 * Builds AudiobookDownloadedWidgetListFilter instances for the dependency graph. The filter takes
 * no constructor arguments, so get() only delegates to newInstance(), and the singleton scope
 * metadata lets the graph keep one filter.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudiobookDownloadedWidgetListFilter_Factory implements Factory<AudiobookDownloadedWidgetListFilter> {
  @Override
  public AudiobookDownloadedWidgetListFilter get() {
    return newInstance();
  }

  public static AudiobookDownloadedWidgetListFilter newInstance() {
    return new AudiobookDownloadedWidgetListFilter();
  }

  /**
   * Holds one shared factory, created when the holder class is first touched.
   */
  private static final class InstanceHolder {
    static final AudiobookDownloadedWidgetListFilter_Factory INSTANCE = new AudiobookDownloadedWidgetListFilter_Factory();
  }
}
