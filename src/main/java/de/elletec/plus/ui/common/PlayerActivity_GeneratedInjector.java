/*
 * Activity-component entry point that Hilt_PlayerActivity casts its component to in order to
 * inject a PlayerActivity.
 */
package de.elletec.plus.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface PlayerActivity_GeneratedInjector {
  void inject(PlayerActivity playerActivity);
}
