/*
 * Empty Hilt module installed in SingletonComponent. The originating-element annotation links it
 * back to CbcVideoPlayerWrapperModule for Hilt's annotation processing.
 */
package de.elletec.plus.functionality.player.cbcvideo.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module
@OriginatingElement(topLevelClass = CbcVideoPlayerWrapperModule.class)
public final class HiltWrapper_CbcVideoPlayerWrapperModule {

}
