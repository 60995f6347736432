package de.cyletra.vp2gen.interfaces

/**
 * This interface's reference object has to be called to notify about the completion.
 */
interface OnPlayerFragmentComplete {
    /**
     * Takes no arguments, so listeners learn only that completion happened.
     */
    fun onComplete()
}
