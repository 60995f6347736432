/*
 * A single-method callback through which a collection result string is delivered.
 */
package com.cyvinex.suiconnector;

public interface SUIConnectorCallback {

    void onResult(String result);
}
