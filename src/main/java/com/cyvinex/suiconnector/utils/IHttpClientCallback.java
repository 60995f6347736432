/*
 * An interface that declares no methods, so implementing it adds no behaviour.
 */
package com.cyvinex.suiconnector.utils;

public interface IHttpClientCallback {

}
