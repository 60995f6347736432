package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = WatchDownloadRowFragment.class
)
public interface WatchDownloadRowFragment_GeneratedInjector {
  void inject(WatchDownloadRowFragment watchDownloadRowFragment);
}
