/*
 * Receives a request's result through onData, where null means failure, and completion through
 * onComplete.
 */
package com.cyvinex.suiconnector.utils;

public interface IHttpClientFullCallback<T> {

    void onData(Object data);

    void onComplete();

}
