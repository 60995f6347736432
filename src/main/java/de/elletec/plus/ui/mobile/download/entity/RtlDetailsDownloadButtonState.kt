/*
 * Models the four states of a details download button; Progress carries a float completion value.
 */
package de.elletec.plus.ui.mobile.download.entity

internal sealed class RtlDetailsDownloadButtonState {
    data object Default : RtlDetailsDownloadButtonState()

    data object Downloaded : RtlDetailsDownloadButtonState()

    data object Error : RtlDetailsDownloadButtonState()

    data class Progress(val progress: Float) : RtlDetailsDownloadButtonState()
}
