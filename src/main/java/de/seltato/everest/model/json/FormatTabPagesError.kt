/*
 * Holds an optional 404 error id. The setter returns this same instance, so calls can be chained.
 */
package de.seltato.everest.model.json

class FormatTabPagesError {

    private var errorIdFor404: Int? = null

    fun setErrorIdFor404(errorIdFor404: Int?): FormatTabPagesError {
        this.errorIdFor404 = errorIdFor404
        return this
    }

    fun getErrorIdFor404(): Int? {
        return errorIdFor404
    }
}
