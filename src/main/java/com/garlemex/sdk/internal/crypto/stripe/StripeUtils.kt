package com.garlemex.sdk.internal.crypto.stripe

class StripeUtils {
}
