/*
 * Hosts a Compose error screen inside an Android view and keeps its title, subtitle, error state,
 * image and buttons as snapshot state, so changing any of them recomposes the screen. Callers use
 * show to make the view visible and replace only the values they pass. They use hide to make it
 * gone and clear the error state, while the other values persist between calls.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

class ErrorScreenComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each backing field is snapshot state that Content reads, so assigning it through a property
     * or show schedules a recomposition.
     */
    private var titleText by mutableStateOf("")
    private var subTitleText by mutableStateOf("")
    private var errorScreenInfo by mutableStateOf<FullScreenErrorState?>(null)
    private var imageRes by mutableStateOf<Int?>(null)
    /**
     * Nothing in this view resets the button fields to null, so a button passed once stays for
     * every later show.
     */
    private var primaryBtnOrGone by mutableStateOf<ButtonTextAndAction?>(null)
    private var secondaryBtnOrGone by mutableStateOf<ButtonTextAndAction?>(null)

    var fullScreenErrorState: FullScreenErrorState?
        get() = errorScreenInfo
        set(value) {
            errorScreenInfo = value
        }

    var image: Int?
        get() = imageRes
        set(value) {
            imageRes = value
        }

    var title: String
        get() = titleText
        set(value) {
            titleText = value
        }

    var subTitle: String
        get() = subTitleText
        set(value) {
            subTitleText = value
        }

    @Composable
    override fun Content() {
        RtlTheme {
            ErrorScreen(
                title = titleText,
                subtitle = subTitleText,
                errorState = fullScreenErrorState,
                imageRes = imageRes,
                primaryButton = primaryBtnOrGone,
                secondaryButton = secondaryBtnOrGone
            )
        }
    }

    fun hide() {
        visibility = GONE
        // Only the error state is cleared, so a later show without a state passes null to
        // ErrorScreen but keeps the earlier title, image and buttons.
        fullScreenErrorState = null
    }


    /**
     * Updates the view as well as its visibility to be shown
     *
     * Only the non-null arguments replace the currently displayed values.
     * @param title New title of screen
     * @param fullScreenErrorState New error state of the screen
     */
    fun show(
        title: String? = null,
        subTitle: String? = null,
        fullScreenErrorState: FullScreenErrorState? = null,
        image: Int? = null,
        btnPrimary: ButtonTextAndAction? = null,
        btnSecondary: ButtonTextAndAction? = null,
    ) {
        visibility = VISIBLE
        // A null argument leaves the previous value in place. For example, show(image = r)
        // followed by show(subTitle = s) still displays r.
        title?.let { this.title = it }
        subTitle?.let { this.subTitle = it }
        btnPrimary?.let { this.primaryBtnOrGone = it }
        btnSecondary?.let { this.secondaryBtnOrGone = it }
        if (image != null) this.image = image

        if (fullScreenErrorState != null) {
            this.fullScreenErrorState = fullScreenErrorState
        }
    }

}
