/*
 * Dagger factory that creates a new MagazineTrackableTeaserBuilder through its no-argument
 * constructor on every get call.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MagazineTrackableTeaserBuilder_Factory implements Factory<MagazineTrackableTeaserBuilder> {
  @Override
  public MagazineTrackableTeaserBuilder get() {
    return newInstance();
  }

  public static MagazineTrackableTeaserBuilder newInstance() {
    return new MagazineTrackableTeaserBuilder();
  }

  /**
   * Single factory instance, created only when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final MagazineTrackableTeaserBuilder_Factory INSTANCE = new MagazineTrackableTeaserBuilder_Factory();
  }
}
