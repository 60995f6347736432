/*
 * Abstract MediaDrmCallback that carries out Widevine provisioning and license exchanges as
 * HttpURLConnection POST requests. Subclasses only supply license request headers. The license URL
 * comes from the key request or, when that is empty, from the constructor URI. IOExceptions from
 * the HTTP round trip are wrapped into MediaDrmCallbackException so the DRM session can report
 * them.
 */
package de.cyletra.vp2gen.core.exo2;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;
import android.net.Uri;
import java.util.Collections;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class WidevineMediaDrmCallback implements MediaDrmCallback {

    /**
     * Queried on every key request; a null map simply sends no extra headers.
     */
    protected abstract Map<String, String> getRequestHeaderMap();

    private final String defaultUri;

    public WidevineMediaDrmCallback(String defaultUri) {
        this.defaultUri = defaultUri;
    }

    @Override
    public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        // The provisioning payload is sent as a signedRequest query parameter decoded as UTF-8,
        // with no request body.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), java.nio.charset.StandardCharsets.UTF_8);
        return post(url, null, null);
    }

    @Override
    public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {

        String url = request.getLicenseServerUrl();

        // Fall back to the configured license uri when the request carries none
        if (TextUtils.isEmpty(url)) {
            url = defaultUri;
        }

        Map<String, String> requestHeaderMap = getRequestHeaderMap();

        return post(url, request.getData(), requestHeaderMap);
    }

    /**
     * Turns IOExceptions into MediaDrmCallbackException, built from the URL with empty response
     * headers and zero bytes loaded.
     */
    private static byte[] post(String url, byte[] data, Map<String, String> requestProperties) throws MediaDrmCallbackException {
        try {
            return executePost(url, data, requestProperties);
        } catch (IOException e) {
            Uri uri = Uri.parse(url);
            throw new MediaDrmCallbackException(new DataSpec(uri), uri, Collections.emptyMap(), 0, e);
        }
    }

    private static byte[] executePost(String url, byte[] data,
                                      Map<String, String> requestProperties) throws IOException {

        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body, which keeps provisioning requests
            // bodiless.
            urlConnection.setDoOutput(data != null);
            urlConnection.setDoInput(true);

            if (requestProperties != null) {
                for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // Write the request body, if there is one.
            if (data != null) {
                OutputStream out = urlConnection.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }

            // Read and return the response body.
            InputStream inputStream = urlConnection.getInputStream();
            try {
                return Util.toByteArray(inputStream);
            } finally {
                inputStream.close();
            }
        } finally {
            // The connection is disconnected in every case, including after a failed write or
            // read.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
