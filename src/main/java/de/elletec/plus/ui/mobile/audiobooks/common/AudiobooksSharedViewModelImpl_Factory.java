/*
 * Dagger factory for AudiobooksSharedViewModelImpl, a view model with a no-argument constructor;
 * get and newInstance both return a fresh object.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: this factory is unscoped and never caches its result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobooksSharedViewModelImpl_Factory implements Factory<AudiobooksSharedViewModelImpl> {
  @Override
  public AudiobooksSharedViewModelImpl get() {
    return newInstance();
  }

  public static AudiobooksSharedViewModelImpl newInstance() {
    return new AudiobooksSharedViewModelImpl();
  }

  private static final class InstanceHolder {
    static final AudiobooksSharedViewModelImpl_Factory INSTANCE = new AudiobooksSharedViewModelImpl_Factory();
  }
}
