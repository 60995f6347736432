package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class Tracker(
    val url: Uri,
    val id: Number = 1
):JSONConvertible
