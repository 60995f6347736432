package de.cyletra.vp2gen.zenvotor.model

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * The container the non-linear ad is shown in: it keeps the aspect ratio and resize mode it is
 * given while the player view is scaled down beside it.
 */
typealias NonLinearAdContainerFrameLayout = AspectRatioFrameLayout
