/*
 * Pairs each payment status with an integer value, running from 0 to 11 without gaps.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

@Keep
enum class PayStatus(val value: Int) {
    LIVESTREAM(0),
    FREE_PREVIEW(1),
    FREE_JUSTMISSED(2),
    FREE_ARCHIVE(3),
    PAY_PREVIEW(4),
    PAY_JUSTMISEED(5),
    PAY_ARCHIVE(6),
    FREE_TRAILER_WITH_ADS(7),
    FREE_TRAILER_WITHOUT_ADS(8),
    FREE_TRAILER(9),
    FREE(10),
    PAY(11),
}
