/*
 * Public, unlike the resolution exceptions, and carries only a message.
 */
package com.garlemex.sdk.runtime.exception

class DeezerSdkInitException(message: String) : Exception(message)
