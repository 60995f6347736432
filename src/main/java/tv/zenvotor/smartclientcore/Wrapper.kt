package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class Wrapper(
    val url: Uri,
    val loadEnd: String,
    val loadStart: String,
    val loadTime: Number
):JSONConvertible
