// Stand-in for the Adobe Primetime (Access) DRM types (com.adobe.ave.drm, not served): a DRM/renderer SDK. Content
// here carries no DRM metadata, so nothing asks for a licence; the manager only answers the calls the player makes.
package com.adobe.ave.drm

enum class DRMAuthenticationMethod { ANONYMOUS, USERNAME_AND_PASSWORD }

class DRMPolicy(val authenticationMethod: DRMAuthenticationMethod, val authenticationDomain: String?)

class DRMMetadata(val policies: Array<DRMPolicy>)

interface DRMOperationCompleteCallback {
    fun OperationComplete()
}

interface DRMOperationErrorCallback {
    fun OperationError(major: Long, minor: Long, e: Exception?)
}

/** Holds the authentication tokens set for a domain; a reset drops them. */
class DRMManager {
    val tokens = HashMap<String?, ByteArray?>()

    fun setAuthenticationToken(metadata: DRMMetadata?, domain: String?, token: ByteArray?,
                               onError: DRMOperationErrorCallback, onComplete: DRMOperationCompleteCallback) {
        tokens[domain] = token
        onComplete.OperationComplete()
    }

    fun resetDRM(onError: DRMOperationErrorCallback, onComplete: DRMOperationCompleteCallback) {
        tokens.clear()
        onComplete.OperationComplete()
    }
}
