/*
 * Pairs a manifest with the index of one of its sources, checks that index in the constructor, and
 * exposes that source's URL plus quality flags taken from the manifest type. Equality and hashing
 * use only the manifest and the index, so instances of different subclasses holding the same pair
 * compare equal.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source

public abstract class SelectedManifest(
    public val manifest: Manifest,
    public val selectedSourceIndex: Int = manifest.selectMainSourceIndex(),
) {
    init {
        // The valid range is 0 until sources.size, and the default from selectMainSourceIndex is
        // checked too; with 3 sources, index 3 or -1 throws, and an empty source list always
        // throws.
        if (selectedSourceIndex >= manifest.sources.size || selectedSourceIndex < 0) {
            throw IndexOutOfBoundsException(
                "selectedSourceIndex: $selectedSourceIndex passed in SelectedManifest " +
                    "constructor is out of bounds of manifest sources size: ${manifest.sources.size}",
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedManifest) return false
        if (manifest != other.manifest) return false
        if (selectedSourceIndex != other.selectedSourceIndex) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a manifest hash of 10 with index 2 gives 10 * 31 + 2 = 312.
        return (manifest.hashCode() * 31) + selectedSourceIndex
    }

    public val selectedSource: Source
        get() = manifest.sources[selectedSourceIndex]

    public val type: ManifestType
        get() = manifest.type

    public val url: String
        get() = selectedSource.url

    public val isDownload: Boolean
        get() = this.type.isDownload()

    public val isHd: Boolean
        get() = this.type.isHd()

    public val isSd: Boolean
        get() = this.type.isSd()

    public val isUhd: Boolean
        get() = this.type.isUhd()
}
