package com.garlemex.sdk.internal.cache2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * {@link KeyResolver} implementation that returns the media path in the form {type}/{first 2 digits of md5}/{full md5}_{quality}
 * based on the media id.
 * <p>
 * The actual path where the media is saved depends on the implementation of {@link DiskCache2}.
 * </p>
 */
class Md5PathGenerator implements KeyResolver {
    /**
     * Version of the path generator.
     */
    @Override
    public int getVersion() {
        // The version is also used by CacheTrimmer as the maximum folder depth when it sums the
        // cache size. Changing it therefore affects trimming as well as the layout of paths.
        return 5;
    }

    /**
     * Returns the {type}/{first 2 digits of md5}/{full md5}_{quality} version of the media id. If the hash cannot be
     * computed, the media id itself is returned.
     *
     * @param mi The media to generate the path for.
     * @return The String representation of the relative path for the given info.
     */
    @Override
    public String getKey(final MediaInfo mi) {
        final MessageDigest md;
        final String toHash = mi.getMediaId();
        // Starts as the raw media id. Both catch blocks rely on this value being returned when
        // hashing fails.
        String pathComponent = toHash;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(toHash.getBytes("UTF-8"));
            final byte[] digest = md.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 0xFF stops negative bytes from sign-extending, so each byte gives
                // exactly two hex digits. For example, byte -1 becomes "ff". A 16-byte MD5 digest
                // gives 32 characters, and Locale.US keeps the digits ASCII.
                sb.append(String.format(Locale.US, "%02x", digest[i] & 0xFF));
            }
            // The hex string is always 32 characters long, so substring(0, 2) below cannot throw.
            pathComponent = sb.toString();
            // Full path, for something of the form Type/00/XX..XX_Quality
            pathComponent = mi.getType() + File.separator
                    + pathComponent.substring(0, 2) + File.separator
                    + pathComponent + "_" + mi.getQuality();
        } catch (NoSuchAlgorithmException unused) {
            // no need to log anything here, the media id is used as the path instead
        } catch (UnsupportedEncodingException e) {
            // same fallback: the media id is used as the path
        }

        return pathComponent;
    }

}
