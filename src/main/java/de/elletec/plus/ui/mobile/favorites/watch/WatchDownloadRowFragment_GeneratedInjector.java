package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface WatchDownloadRowFragment_GeneratedInjector {
  void inject(WatchDownloadRowFragment watchDownloadRowFragment);
}
