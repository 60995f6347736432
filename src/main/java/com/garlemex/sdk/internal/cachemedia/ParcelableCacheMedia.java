/*
 * Concrete CacheMedia that writes its three fields to a Parcel and is rebuilt from one by CREATOR.
 */
package com.garlemex.sdk.internal.cachemedia;

import android.os.Parcel;

final class ParcelableCacheMedia extends CacheMediaBase {

  ParcelableCacheMedia(String id, String type, boolean cached) {
    super(id, type, cached);
  }

  public static final Creator<ParcelableCacheMedia> CREATOR = new Creator<ParcelableCacheMedia>() {
    public ParcelableCacheMedia[] newArray(int size) {
      return new ParcelableCacheMedia[size];
    }

    public ParcelableCacheMedia createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order: id, type, then the flag as an int, where 1 means
      // cached and any other value means not cached.
      return new ParcelableCacheMedia(
          in.readString(),
          in.readString(),
          in.readInt() == 1
      );
    }
  };

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getType());
    dest.writeInt(isCached() ? 1 : 0);
  }
}
