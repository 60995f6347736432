/*
 * Ranks a media as an int; the nested marker annotation is kept only in source.
 */
package com.garlemex.sdk.internal.cache2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MediaRanker {
    int rank(MediaInfo mediaInfo);

    @Retention(RetentionPolicy.SOURCE)
    @interface RankerMarker {}
}
