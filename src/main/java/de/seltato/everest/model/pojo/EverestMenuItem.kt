/*
 * Describes one menu entry through resource ids, a type number and flags, built up with chained
 * calls.
 */
package de.seltato.everest.model.pojo

class EverestMenuItem {
    var nameId = 0
    var iconId = 0
    var iconPressedId = 0
    var type = 0
    var isLoginRequired = false
    var isEnabled = false

    /**
     * Each with method sets one field and returns this, so calls can chain. isEnabled has no such
     * method and is set directly.
     */
    fun withName(nameRes: Int): EverestMenuItem {
        nameId = nameRes
        return this
    }

    fun withType(type: Int): EverestMenuItem {
        this.type = type
        return this
    }

    fun withIcon(iconRes: Int): EverestMenuItem {
        iconId = iconRes
        return this
    }

    fun withIconPressed(iconPressedRes: Int): EverestMenuItem {
        iconPressedId = iconPressedRes
        return this
    }

    fun withLoginRequired(loginRequired: Boolean): EverestMenuItem {
        isLoginRequired = loginRequired
        return this
    }
}
