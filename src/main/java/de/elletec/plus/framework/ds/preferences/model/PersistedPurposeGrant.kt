/*
 * A purpose ID paired with a consent flag, with value equality written by hand. Two grants match
 * only when both fields match.
 */
package de.elletec.plus.framework.ds.preferences.model

class PersistedPurposeGrant(val id: String, val consentGiven: Boolean) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PersistedPurposeGrant -> false
        id != other.id -> false
        consentGiven != other.consentGiven -> false
        else -> true
    }

    /**
     * Hash uses the same two fields as equals, so equal grants hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + consentGiven.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersistedPurposeGrant(id=$id, consentGiven=$consentGiven)"
    }
}
