/*
 * Registers an empty Hilt module in the activity-retained component; it declares no bindings.
 */
package de.elletec.plus.ui.common.music.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class MusicAuthDelegateModule
