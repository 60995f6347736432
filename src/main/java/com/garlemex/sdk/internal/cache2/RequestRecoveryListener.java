package com.garlemex.sdk.internal.cache2;

import com.garlemex.core.commons.network.ConnectionFactory;
import com.garlemex.core.commons.network.RequestFactory;

/**
 * Renews the request of a download: before it starts (an expired track token), and after the
 * current url failed (the next fallback url).
 */
public interface RequestRecoveryListener {

    ConnectionFactory prepareRequest(DownloadableEntry entry, ConnectionFactory connectionFactory, RequestFactory requestFactory);

    ConnectionFactory createRequest(ConnectionFactory connectionFactory, RequestFactory requestFactory, String url);
}
