package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * POJO class representing a VAST Resource.
 *
 * This is a public facing framework class.
 */
public final class Resource implements XmlValidation
{

    /**
     * Enum to represent the VAST Resource type
     *
     * <p>Identifies the type of the VAST resource and how it should be processed by the application</p>
     *
     */
    public static enum ResourceType
    {
        /** specifies a static resource packed in a Linear Creative/Companion */
        STATIC,
        /** specifies an HTML leaflet */
        HTML,
        /** specifies a NonLinear resource */
        IFRAME,
        /** specifies an unknown resource type */
        UNKNOWN
    }

    private final String mStringData;
    /**
     * Stays null until a prefetch succeeds. It is written from the HTTP callback.
     */
    private byte[] mByteData = null;
    private final ResourceType mType;
    private final String mCreativeType;
    private final boolean mEncoded;

    /**
     * Create a static resource
     */
    Resource(@NonNull String url, @Nullable String creativeType)
    {
        mStringData = url;
        mCreativeType = creativeType;
        mType = ResourceType.STATIC;
        mEncoded = false;
    }

    /**
     * Create an iFrame resource
     */
    Resource(@NonNull String url)
    {
        mStringData = url;
        mCreativeType = null;
        mType = ResourceType.IFRAME;
        mEncoded = false;
    }

    /**
     * Create an HTML resource
     */
    Resource(@NonNull String resourceString, boolean encode)
    {
        mStringData = resourceString;
        mCreativeType = null;
        mType = ResourceType.HTML;
        mEncoded = encode;
    }

    /**
     * Return the byte data of the resource.
     *
     * <p>Gets the bytes of the resource as downloaded by a prefetch.</p>
     *
     * @return Array - The resource byte data, null if it has not been fetched
     *
     */
    @Nullable
    public byte[] getByteData()
    {
        return mByteData;
    }

    /**
     * Get the Creative type for this resource
     *
     * <p>If the VAST resource has been served as a static resource type this holds the mimetype of the
     * content to allow the application to identify the asset type without the need to query the HTTP
     * response.</p>
     *
     * @return String - The MIME type, or null if non-existent
     *
     */
    @Nullable
    public String getCreativeType()
    {
        return mCreativeType;
    }

    /**
     * Get the resource type for the asset referenced by this object
     *
     * <p>Identifies the type of the VAST resource and how it should be processed by the application</p>
     *
     * @return Type - The type value
     *
     */
    public ResourceType getResourceType()
    {
        return mType;
    }

    /**
     * returns the URL or HTML representation of the resource
     *
     * @return String - The URL or HTML content
     *
     */
    public String getStringData()
    {
        return mStringData;
    }

    /**
     * Checks if resource is an encoded variant
     */
    public boolean isEncoded()
    {
        return mEncoded;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean isValid()
    {
        switch (mType) {
            case STATIC:
                // A static resource is judged only by its creative type. The URL is not checked.
                return !TextUtils.isEmpty(mCreativeType);

            case HTML:
                return !TextUtils.isEmpty(mStringData);

            case IFRAME:
                // An iFrame resource is valid only when its data parses as a URL.
                if (mStringData != null) {
                    try {
                        URL url = new URL(mStringData);
                        return true;
                    } catch (MalformedURLException ignored) {}
                    return false;
                }
                return false;

            case UNKNOWN:
            default:
                // None of the constructors produces UNKNOWN, so this is reached only as a guard.
                return false;
        }
    }

    void prefetch(int timeout)
    {
        // Skips a resource that is already fetched, and skips HTML, whose data is markup and not a
        // URL to download.
        if (mByteData != null || mType == ResourceType.HTML) {
            return;
        }

        HttpConnection.get(new HttpRequest(mStringData, timeout), event -> {
            final HttpResponse response = event.getPayload();

            // On failure mByteData stays null, so a later prefetch tries again.
            if (response.isFailed()) {
                YoLog.e(Constant.getLogTag(), "Resource prefetch failed, url: " + mStringData + ", status: " + response.getStatus() + ", error: " + response.getErrorCode());
                return;
            }

            mByteData = response.getContent();
        });
    }

    @NonNull
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        // Each non-empty result starts with a newline. UNKNOWN gives an empty string.
        switch (mType) {
            case STATIC:
                sb.append("\nStatic resource (").append(mCreativeType).append("): ").append(mStringData);
                break;
            case IFRAME:
                sb.append("\niFrame resource: ").append(mStringData);
                break;
            case HTML:
                sb.append("\nHTML resource (").append(mEncoded ? "encoded): " : "unencoded): ").append(CustomStringBuilder.formatHtml(mStringData));
                break;
            case UNKNOWN:
            default:
                break;
        }
        return sb.toString();
    }
}
