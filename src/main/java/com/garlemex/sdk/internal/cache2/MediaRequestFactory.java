/*
 * Builds the connection factories used to download media. One is built from a base connection
 * factory, a request factory and a path. The other prepares an existing connection for a given
 * download entry.
 */
package com.garlemex.sdk.internal.cache2;

/**
 * Builds the requests used to download a media.
 */
public interface MediaRequestFactory {

    com.garlemex.core.commons.network.ConnectionFactory createRequest(com.garlemex.core.commons.network.ConnectionFactory connectionFactory,
                                                                     com.garlemex.core.commons.network.RequestFactory requestFactory, String path);

    com.garlemex.core.commons.network.ConnectionFactory prepareRequest(DownloadableEntry entry, com.garlemex.core.commons.network.ConnectionFactory connection,
                                                                    com.garlemex.core.commons.network.RequestFactory requestFactory);

}
