/*
 * Turns downloadable entries and media descriptions into playable sources. Track metadata is split
 * into segments by TrackMedia2 and sent as a MediaRequest to the ResolverStore. When that fails,
 * the resolver may fall back to a TrackUrlSource, but only if allowFallback answers true and the
 * error kind permits it. Non-track media use their stored URL as-is. canDownload applies the same
 * segment-4 rules that resolveSource uses to pick a resolution path.
 */
package com.garlemex.sdk.internal.engine.resolve;

import com.garlemex.sdk.internal.cache2.DownloadableEntry;
import com.garlemex.sdk.internal.cache2.MediaInfo;
import com.garlemex.sdk.internal.cache2.UrlResolver;
import com.garlemex.sdk.internal.core.media.ResolvedMedia;
import com.garlemex.sdk.internal.common.util.ParseResult;
import com.garlemex.sdk.internal.core.util.StringUtils2;
import com.garlemex.sdk.internal.bitrate.BitrateOrdering;
import com.garlemex.sdk.internal.media.IdMismatchException;
import com.garlemex.sdk.internal.c.flags.FlagChecks;
import com.garlemex.sdk.internal.c.media.TrackMedia2;
import com.garlemex.sdk.internal.mediaerror.MediaServiceError;
import com.garlemex.sdk.internal.mediaerror.NetworkError;
import com.garlemex.sdk.internal.core.ids.ReliveSocketUtils;
import com.garlemex.sdk.internal.core.media.MediaRequest;
import com.garlemex.sdk.internal.media.resolver.ResolverStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Default implementation of {@link UrlResolver} interface.
 */
public final class DefaultUrlResolver implements UrlResolver {

  /**
   * Primary resolution path: every request goes here before any fallback is considered.
   */
  private final ResolverStore resolverStore;
  /**
   * Invoked afresh at each failure and cast to Boolean, so its answer can change between calls.
   */
  private final Function0 allowFallback;
  /**
   * Produces the TrackUrlSource used only on fallback; it is invoked per fallback, not at
   * construction.
   */
  private final Function0 trackUrlSourceProvider;

  /**
   * Picks the origin id, preferring rlotp when it is non-empty; for example ("a", "") gives "a"
   * and ("a", "b") gives "b". Throws IllegalArgumentException when both are empty.
   */
  private static String chooseOrigin(String csttc, String rlotp) {
    if (StringUtils2.isEmpty(rlotp) && StringUtils2.isEmpty(csttc)) {
      throw new IllegalArgumentException("Origin ID can't be NULL or EMPTY!");
    }

    if (!StringUtils2.isEmpty(rlotp)) {
      return rlotp;
    }

    return csttc;
  }

  /** @see UrlResolver#filterEntries(List) */
  @Override
  public List filterEntries(List entries) {

    // Aggregate all track parameters from all entries
    List<String>   trackPrefixes = new ArrayList<>();
    // Each per-entry list gets exactly one element per entry, so indexes stay aligned across
    // lists. trackSegment1List receives the chosen origin, trackSegment2List receives segment 1,
    // and trackSegment11List receives segment 2.
    List<String>   trackSegment1List = new ArrayList<>();
    List<String>   trackSegment2List = new ArrayList<>();
    List<String>   trackSegment4List = new ArrayList<>();
    List<Integer> qualityList = new ArrayList<>();
    List<String>   trackSegment11List = new ArrayList<>();
    // The set drops bitrates repeated across entries and keeps first-seen order; ordered lists
    // [3,1] then [1,5] give [3,1,5].
    Set<Integer>  allBitrates = new LinkedHashSet<>();
    List<String>   trackOriginIds = new ArrayList<>();


    final Iterator iterator = entries.iterator();

    DownloadableEntry downloadableEntry;
    while(iterator.hasNext()) {
      downloadableEntry = (DownloadableEntry)iterator.next();
      int quality = downloadableEntry.getQuality();
      String metadata =  downloadableEntry.getMetadata();
      String trackPrefix = TrackMedia2.getPrefix(metadata);
      String segment1 = TrackMedia2.getSegment1(metadata);
      String segment2 = TrackMedia2.getSegment2(metadata);
      String segment11 = TrackMedia2.getSegment11(metadata);
      String segment4 = TrackMedia2.getSegment4(metadata);

      // An entry whose segments 1 and 11 are both empty makes chooseOrigin throw, which aborts the
      // whole batch before any request is sent.
      String originId = chooseOrigin(segment1, segment11);
      String originIdRelive = ReliveSocketUtils.INSTANCE.buildUniqueOriginId(segment4, originId);

      // When the metadata carries no id list, the single value 1 is used.
      int[] bitrateList = TrackMedia2.getIdList(metadata);
      if (bitrateList == null) {
        bitrateList = new int[]{1};
      }

      // Orders this entry's bitrates according to the entry's own quality.
      int[] orderedBitrates = BitrateOrdering.INSTANCE.orderedBitrates(downloadableEntry.getQuality(), ArraysKt.toList(bitrateList));

      trackPrefixes.add(trackPrefix);
      trackSegment1List.add(originId);
      trackSegment2List.add(segment1);
      trackSegment4List.add(segment4);
      qualityList.add(quality);
      trackSegment11List.add(segment2);
      allBitrates.addAll(ArraysKt.toList(orderedBitrates));
      trackOriginIds.add(originIdRelive);
    }

    // Resolve URLs for aggregated parameters
    int[] allBitratesArray = CollectionsKt.toIntArray(new ArrayList<>(allBitrates));

    // One batched request covers all entries and always uses the Synchronization phase.
    ParseResult result = this.resolverStore.resolve(new MediaRequest(trackSegment4List,
            trackOriginIds,
            trackSegment2List,
            toIntegerList(allBitratesArray),
            MediaRequest.PlaybackPhase.Synchronization,
            null)
    );
    // On success the resolved list is returned unchanged. On failure, allowFallback is evaluated
    // first, so a false answer skips the error check. Fallback also requires a non-network error
    // and receives the raw prefixes, segment lists, qualities and deduplicated bitrates; otherwise
    // the result is an empty list.
    if (result instanceof ParseResult.Success) {
      return (List) ((ParseResult.Success)result).getValue();
    } else if((Boolean) allowFallback.invoke()
            && !(((ParseResult.Failure)result).getError() instanceof NetworkError)) {
      // Fall back unless the media service request failed with a network error
      return ((TrackUrlSource) trackUrlSourceProvider.invoke())
              .resolveUrls(trackPrefixes, trackSegment1List, trackSegment2List, trackSegment4List, (List) qualityList, trackSegment11List, allBitratesArray);
    }
    else {
      // Returns empty list in case of failure
      return Collections.emptyList();
    }
  }

  /**
   * Boxes each int in array order; an empty array yields an empty list.
   */
  private static List toIntegerList(int[] intArray) {
    List<Integer> list = new ArrayList<>();
    for (Integer estimates : intArray) {
      list.add(estimates);
    }
    return list;
  }

  /** @see UrlResolver#resolveSource(MediaInfo, boolean) */
  @Override
  public ResolvedMedia resolveSource(MediaInfo mediaInfo, boolean isStreaming) throws IdMismatchException {
    ResolvedMedia resolvedMedia;
    String mediaId;
    int quality;

    // Comparing on the literal means a null type takes the non-track branch instead of throwing.
    if ("track".equals(mediaInfo.getType())) {
      // A track without metadata cannot be split into segments, so it is rejected.
      if (StringUtils2.isEmpty(mediaInfo.getMetadata())) {
        throw new IdMismatchException("Impossible to build DeezerStreamURL !");
      } else {
        quality = mediaInfo.getQuality();
        mediaId = mediaInfo.getMetadata();
        String prefix = TrackMedia2.getPrefix(mediaId);
        String appid = TrackMedia2.getSegment1(mediaId);
        String originId = TrackMedia2.getSegment4(mediaId);
        String trackid = TrackMedia2.getSegment2(mediaId);
        String rlt_token = TrackMedia2.getSegment9(mediaId);
        String isPDL = TrackMedia2.getSegment10(mediaId);
        String rlotp = TrackMedia2.getSegment11(mediaId);

        // Same default as filterEntries: a missing id list becomes the single value 1.
        int[] bitrates = TrackMedia2.getIdList(mediaId);
        if (bitrates == null) {
          bitrates = new int[]{1};
        } else {
          bitrates = TrackMedia2.getIdList(mediaId);
        }

        mediaInfo.getMediaId();
        mediaInfo.getType();
        mediaInfo.getUrl();

        // Segment 4 selects the path; a null value makes the String switch throw
        // NullPointerException.
        switch(originId) {
          // A valid flag means the token is itself the source, kept with the requested quality,
          // and no request is sent.
          case "3":
            // Without a valid flag, falls through to the media service resolution below
            if (FlagChecks.isValidFlag(rlt_token, Boolean.parseBoolean(isPDL))) {
              resolvedMedia = new ResolvedMedia(rlt_token, quality);
              break;
            }
          case "0":
          case "1":
            // Orders the bitrates according to the requested quality before they go into the
            // request.
            int[] allowedBitrates = BitrateOrdering.INSTANCE.orderedBitrates(mediaInfo.getQuality(), ArraysKt.toList(bitrates));
            // chooseOrigin throws IllegalArgumentException when both appid and rlotp are empty.
            String originIdRelive = ReliveSocketUtils.INSTANCE.buildUniqueOriginId(originId, chooseOrigin(appid, rlotp));
            // Streaming callers get the Streaming phase, everyone else gets Synchronization.
            MediaRequest.PlaybackPhase playbackPhase = isStreaming ? MediaRequest.PlaybackPhase.Streaming : MediaRequest.PlaybackPhase.Synchronization;

            // Single-element lists reuse the batched MediaRequest shape for one track.
            MediaRequest mediaRequest = new MediaRequest(Collections.singletonList(originId),
                    Collections.singletonList(originIdRelive),
                    Collections.singletonList(appid),
                    toIntegerList(allowedBitrates),
                    playbackPhase,
                    null
            );

            ParseResult result = this.resolverStore.resolve(mediaRequest);
            // Only the first resolved element is used.
            if (result instanceof ParseResult.Success) {
              List value = (List) ((ParseResult.Success)result).getValue();
              resolvedMedia = (ResolvedMedia) value.get(0);
            } else {
              // Fallback here is stricter than in filterEntries: MediaServiceUnknownError also
              // blocks it. A blocked or disallowed fallback yields an empty ResolvedMedia rather
              // than an exception.
              Boolean isFallbackAllowed = (Boolean) this.allowFallback.invoke();
              if (isFallbackAllowed
                      && !(((ParseResult.Failure)result).getError() instanceof NetworkError)
                      && !(((ParseResult.Failure)result).getError() instanceof MediaServiceError.MediaServiceUnknownError)
              ) {
                resolvedMedia = ((TrackUrlSource) trackUrlSourceProvider.invoke())
                        .resolveTrackUrl(prefix, rlotp, appid, originId, trackid, allowedBitrates);
              }
              else {
                resolvedMedia = new ResolvedMedia();
              }
            }
            break;
          // Any other segment-4 value builds a source from the token alone, without quality and
          // without a request.
          default:
            resolvedMedia = new ResolvedMedia(rlt_token);
            break;
        }

        mediaInfo.getMediaId();
        resolvedMedia.toString();
        return resolvedMedia;
      }
    } else {
      // Non-track media already carry their URL; only an empty URL is rejected.
      mediaId = mediaInfo.getUrl();
      quality = mediaInfo.getQuality();
      mediaInfo.getMediaId();
      mediaInfo.getType();
      if (StringUtils2.isEmpty(mediaId)) {
        throw new IdMismatchException("Impossible to build DeezerStreamURL !");
      } else {
        return new ResolvedMedia(mediaId, quality);
      }
    }
  }

  /** @see UrlResolver#canDownload(DownloadableEntry) */
  @Override
  public boolean canDownload(DownloadableEntry downloadableEntry) {
    // Only track entries can qualify; everything else returns false.
    if (downloadableEntry.isTrack()) {
      String metadata = downloadableEntry.getMetadata();

      String trackType = TrackMedia2.getSegment4(metadata);
      String rlt_token = TrackMedia2.getSegment9(metadata);
      String isPDL = TrackMedia2.getSegment10(metadata);

      switch (trackType) {
        case "3":
          // The inverse of resolveSource: a "3" entry whose flag is valid is served from its token
          // and is not downloadable.
          return !FlagChecks.isValidFlag(rlt_token, Boolean.parseBoolean(isPDL));
        case "0":
        case "1":
          return true;
      }
    }
    return false;
  }

  /**
   * The parameter order differs from the field order: the store, then the source provider, then
   * the fallback switch.
   */
  public DefaultUrlResolver(ResolverStore resolverStore, Function0 trackUrlSourceProvider, Function0 allowFallback) {
    this.resolverStore = resolverStore;
    this.trackUrlSourceProvider = trackUrlSourceProvider;
    this.allowFallback = allowFallback;
  }
}
