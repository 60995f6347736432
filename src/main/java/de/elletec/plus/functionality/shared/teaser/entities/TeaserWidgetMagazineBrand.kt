/*
 * Holds one magazine brand teaser with hand-written value semantics. equals, hashCode and toString
 * all cover the same seven properties in one fixed order.
 */
package de.elletec.plus.functionality.shared.teaser.entities

class TeaserWidgetMagazineBrand(
    override val id: String,
    val name: String,
    val limited: Boolean,
    val categories: List<*>,
    val logoDark: String,
    val logoLight: String,
    val visualPortrait: String?,
) : TeaserWidgetMagazine(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserWidgetMagazineBrand) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (limited != other.limited) return false
        // List equality is element-wise and depends on order, so the same categories in a
        // different order make two brands unequal.
        if (categories != other.categories) return false
        if (logoDark != other.logoDark) return false
        if (logoLight != other.logoLight) return false
        if (visualPortrait != other.visualPortrait) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + limited.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + logoDark.hashCode()
        result = 31 * result + logoLight.hashCode()
        // visualPortrait is the only nullable property and contributes 0 when null. categories
        // hashes element by element, which matches the list equality above.
        result = 31 * result + (visualPortrait?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TeaserWidgetMagazineBrand(id=$id, name=$name, limited=$limited, categories=$categories, " +
            "logoDark=$logoDark, logoLight=$logoLight, visualPortrait=$visualPortrait)"
}
