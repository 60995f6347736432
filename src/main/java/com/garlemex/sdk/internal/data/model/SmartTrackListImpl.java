/*
 * Stores one smart track list as ten strings and exposes them through the SmartTrackList getters;
 * getKey returns the unique id and getPicture returns the raw pictures JSON. SmartTrackListKeys
 * names ten columns in the same order as the fields and constructor parameters. The static
 * initializer makes those key objects exist before the shared mapper is created. equals accepts
 * any SmartTrackList and reads it through its getters, while hashCode and toString read this
 * class's own fields.
 */
package com.garlemex.sdk.internal.data.model;

import com.garlemex.sdk.internal.data.text.TextValue;
import com.garlemex.sdk.internal.data.repository.Repository;

final class SmartTrackListImpl extends SmartTrackList {

    /**
     * Column name definitions for {@link SmartTrackList} entities.
     */
    public interface SmartTrackListKeys {
        /**
         * Ten keys, one per field and in field order. The column of uniqueIdKey backs getKey, and
         * the column of picturesJsonKey backs getPicture.
         */
        TextValue uniqueIdKey = new TextValue(
                "unique_id");
        TextValue idKey = new TextValue(
                "id");
        TextValue methodKey = new TextValue(
                "method");
        TextValue titleKey = new TextValue(
                "title");
        TextValue subtitleKey = new TextValue(
                "subtitle");
        TextValue picturesJsonKey = new TextValue(
                "picturesJson");
        TextValue clusterNumberKey = new TextValue(
                "clusterNumber");
        TextValue contextVersionKey = new TextValue(
                "contextVersion");
        TextValue configVersionKey = new TextValue(
                "configVersion");
        TextValue labelKey = new TextValue(
                "label");
    }

    /**
     * A single mapper shared by the whole class. Its type declares no fields, so sharing it
     * carries no per-use state.
     */
    public static final SmartTrackListMapper mapper;

    static {
        // Reading the keys makes sure their interface is initialized along with this class.
        TextValue key1 = SmartTrackListKeys.uniqueIdKey;
        TextValue key2 = SmartTrackListKeys.uniqueIdKey;
        TextValue key3 = SmartTrackListKeys.uniqueIdKey;
        TextValue key4 = SmartTrackListKeys.uniqueIdKey;
        TextValue key5 = SmartTrackListKeys.uniqueIdKey;
        TextValue key6 = SmartTrackListKeys.uniqueIdKey;
        TextValue key7 = SmartTrackListKeys.uniqueIdKey;
        TextValue key8 = SmartTrackListKeys.uniqueIdKey;
        TextValue key9 = SmartTrackListKeys.uniqueIdKey;
        TextValue key10 = SmartTrackListKeys.uniqueIdKey;
        // Runs last in the block, so the keys interface is initialized before the mapper exists.
        mapper = new SmartTrackListMapper();
    }

    public static final class SmartTrackListMapper implements Repository.Callback<SmartTrackList, String> {
    }

    private String uniqueId;
    private String id;
    private String method;
    private String title;
    private String subtitle;
    private String picturesJson;
    private String clusterNumber;
    private String contextVersion;
    private String configVersion;
    private String label;

    /**
     * Package-private, so only code in this package can build instances. Arguments are stored as
     * given, nulls included, and equals, hashCode and toString all handle null fields.
     */
    SmartTrackListImpl(String uniqueId, String id, String method, String title, String subtitle,
            String picturesJson, String clusterNumber, String contextVersion, String configVersion,
            String label) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.method = method;
        this.title = title;
        this.subtitle = subtitle;
        this.picturesJson = picturesJson;
        this.clusterNumber = clusterNumber;
        this.contextVersion = contextVersion;
        this.configVersion = configVersion;
        this.label = label;
    }

    /**
     * The key is uniqueId, not id; id has its own getter.
     */
    @Override
    public final String getKey() {
        return uniqueId;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getMethod() {
        return method;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored pictures JSON string as it is, without parsing it.
     */
    @Override
    public final String getPicture() {
        return picturesJson;
    }

    @Override
    public final String getClusterNumber() {
        return clusterNumber;
    }

    @Override
    public final String getContextVersion() {
        return contextVersion;
    }

    @Override
    public final String getConfigVersion() {
        return configVersion;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof on the abstract type lets another SmartTrackList implementation be equal to
        // this one. Its values are read through getters, with getKey and getPicture standing in
        // for uniqueId and picturesJson. A null o fails this test and returns false.
        if (!(o instanceof SmartTrackList)) {
            return false;
        }

        SmartTrackList that = (SmartTrackList) o;

        if (uniqueId != null ? !uniqueId.equals(that.getKey()) : that.getKey() != null) {
            return false;
        }
        if (id != null ? !id.equals(that.getId()) : that.getId() != null) {
            return false;
        }
        if (method != null ? !method.equals(that.getMethod()) : that.getMethod() != null) {
            return false;
        }
        if (title != null ? !title.equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (picturesJson != null ? !picturesJson.equals(that.getPicture()) : that.getPicture() != null) {
            return false;
        }
        if (clusterNumber != null ? !clusterNumber.equals(that.getClusterNumber())
                : that.getClusterNumber() != null) {
            return false;
        }
        if (contextVersion != null ? !contextVersion.equals(that.getContextVersion())
                : that.getContextVersion() != null) {
            return false;
        }
        if (configVersion != null ? !configVersion.equals(that.getConfigVersion())
                : that.getConfigVersion() != null) {
            return false;
        }
        // The other object's label is read once into a local before the null-aware comparison.
        String otherLabel = that.getLabel();
        return label != null ? label.equals(otherLabel) : otherLabel == null;
    }

    /**
     * Uses the same 31-multiplier fold with null adding 0; with only label set to "x", the result
     * is 120, the hash of "x". Any other SmartTrackList that equals this one must compute the same
     * value to keep the equals and hashCode contract.
     */
    @Override
    public final int hashCode() {
        int result = uniqueId != null ? uniqueId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (picturesJson != null ? picturesJson.hashCode() : 0);
        result = 31 * result + (clusterNumber != null ? clusterNumber.hashCode() : 0);
        result = 31 * result + (contextVersion != null ? contextVersion.hashCode() : 0);
        result = 31 * result + (configVersion != null ? configVersion.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the stored field names, so the values appear as uniqueId and picturesJson rather
        // than key and picture.
        return "SmartTrackList {uniqueId=" + uniqueId + ",id=" + id + ",method=" + method + ",title=" + title
                + ",subtitle=" + subtitle + ",picturesJson=" + picturesJson + ",clusterNumber=" + clusterNumber
                + ",contextVersion=" + contextVersion + ",configVersion=" + configVersion
                + ",label=" + label + ",}";
    }

}
