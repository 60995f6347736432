package com.garlemex.sdk.internal.crypto.chain

class FilterChainUtils {
}
