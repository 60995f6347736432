/*
 * Entry point installed in the service component: Hilt_MediaPlayerService casts its component to
 * this interface and calls injectMediaPlayerService to fill the service's fields.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MediaPlayerService.class
)
@GeneratedEntryPoint
public interface MediaPlayerService_GeneratedInjector {
  void injectMediaPlayerService(MediaPlayerService mediaPlayerService);
}
