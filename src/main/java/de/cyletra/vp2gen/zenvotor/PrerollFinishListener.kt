package de.cyletra.vp2gen.zenvotor

import androidx.annotation.Keep

@Keep
interface PrerollFinishListener {
    /**
     * called when preroll has finished
     */
    fun onPrerollFinished()
}
