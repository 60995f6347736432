/*
 * Entry point in the activity component through which Hilt_MusicVideoPlayerActivity injects a
 * MusicVideoPlayerActivity; its one method fills the activity's fields.
 */
package de.elletec.plus.ui.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicVideoPlayerActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MusicVideoPlayerActivity_GeneratedInjector {
  void inject(MusicVideoPlayerActivity musicVideoPlayerActivity);
}
