/*
 * Builds the exception used when the network is unavailable: a DownloadException holding the
 * network state and a message that names the state and the delayed entry.
 */
package com.garlemex.sdk.internal.cache2;

class NetworkErrorFactory {
    private static String buildMessage(int networkState, DownloadableEntry entry) {
        StringBuilder sb = new StringBuilder();
        sb.append("Network unavailable with networkState = ");
        sb.append(networkState);
        sb.append(" , ");
        sb.append("delaying download for ");
        sb.append(entry);
        return sb.toString();
    }

    public Exception createException(int networkState, DownloadableEntry entry) {
        String message = NetworkErrorFactory.buildMessage(networkState, entry);
        return new DownloadException(networkState, message);
    }
}
