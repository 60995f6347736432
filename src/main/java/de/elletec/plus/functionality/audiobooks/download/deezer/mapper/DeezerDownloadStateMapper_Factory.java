/*
 * Supplies the download state mapper, which needs no dependencies. get() and newInstance() both
 * just call its no-argument constructor, so every call yields a new mapper.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerDownloadStateMapper_Factory implements Factory<DeezerDownloadStateMapper> {
  @Override
  public DeezerDownloadStateMapper get() {
    return newInstance();
  }

  public static DeezerDownloadStateMapper newInstance() {
    return new DeezerDownloadStateMapper();
  }

  /**
   * The nested holder class creates its shared factory only when the holder is first initialized,
   * relying on JVM class-loading semantics.
   */
  private static final class InstanceHolder {
    static final DeezerDownloadStateMapper_Factory INSTANCE = new DeezerDownloadStateMapper_Factory();
  }
}
