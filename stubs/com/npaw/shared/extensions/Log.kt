// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// the SDK's log entry point; its loggers are extensions of this object.
package com.npaw.shared.extensions

object Log {
    class Logger(private val tag: String) {
        fun verbose(message: String) = android.util.Log.v(tag, message)
        fun debug(message: String) = android.util.Log.d(tag, message)
        fun warn(message: String) = android.util.Log.w(tag, message)
        fun error(message: String) = android.util.Log.e(tag, message)
    }
}
