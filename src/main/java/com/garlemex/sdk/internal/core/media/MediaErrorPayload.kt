/*
 * Holds the details of a media error: a message, an optional cause, a numeric code defaulting to
 * -1, a required string error code, and optional response, track token, licence token, request and
 * sub code. Equality and hashing go by value over all of these fields, so two payloads built from
 * the same arguments compare equal.
 */
package com.garlemex.sdk.internal.core.media

class MediaErrorPayload(
    val message: String,
    cause: Throwable? = null,
    code: Int = -1,
    errorCode: String,
    response: String? = null,
    trackToken: String? = null,
    licenceToken: String? = null,
    request: String? = null,
    subCode: Int? = null,
) {
    /**
     * Only this class can reassign cause. Every other field is a public var, and reassigning any
     * of them changes hashCode.
     */
    var cause: Throwable? = cause
        private set

    @JvmField
    var code: Int = code

    @JvmField
    var errorCode: String = errorCode

    @JvmField
    var response: String? = response

    var trackToken: String? = trackToken

    var licenceToken: String? = licenceToken

    var request: String? = request

    var subCode: Int? = subCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaErrorPayload) return false
        if (message != other.message) return false
        // Throwable does not override equals, so unless a subclass does, two causes match only
        // when they are the same instance.
        if (cause != other.cause) return false
        if (code != other.code) return false
        if (errorCode != other.errorCode) return false
        if (response != other.response) return false
        if (trackToken != other.trackToken) return false
        if (licenceToken != other.licenceToken) return false
        if (request != other.request) return false
        if (subCode != other.subCode) return false
        return true
    }

    /**
     * Folds the fields in the same order that equals compares them, using the usual 31 multiplier.
     * Each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        result = 31 * result + code
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (trackToken?.hashCode() ?: 0)
        result = 31 * result + (licenceToken?.hashCode() ?: 0)
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (subCode ?: 0)
        return result
    }

    override fun toString(): String =
        "MediaErrorPayload(message=" + message + ", cause=" + cause + ", code=" + code + ", errorCode=" + errorCode +
            ", response=" + response + ", trackToken=" + trackToken + ", licenceToken=" + licenceToken +
            ", request=" + request + ")"
}
