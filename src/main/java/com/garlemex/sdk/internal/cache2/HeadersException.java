/*
 * Unchecked exception that carries the header map of an unexpected HTTP response.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.Map;

public class HeadersException extends RuntimeException {
    private final Map headers;

    public HeadersException(Map headers){

        this.headers = headers;
    }
}
