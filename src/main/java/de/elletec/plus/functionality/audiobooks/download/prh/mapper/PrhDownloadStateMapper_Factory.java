/*
 * Creates PrhDownloadStateMapper through its no-argument constructor; get() and newInstance() both
 * build a fresh object on every call.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope recorded here is applied by the component around this factory, which is why
 * get() itself does no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrhDownloadStateMapper_Factory implements Factory<PrhDownloadStateMapper> {
  @Override
  public PrhDownloadStateMapper get() {
    return newInstance();
  }

  public static PrhDownloadStateMapper newInstance() {
    return new PrhDownloadStateMapper();
  }

  private static final class InstanceHolder {
    static final PrhDownloadStateMapper_Factory INSTANCE = new PrhDownloadStateMapper_Factory();
  }
}
