/*
 * Identifier made of a label and a version, with no setters; the public constructor always yields
 * a null label and version 1, and equality and hashing both combine the two fields.
 */
package com.garlemex.sdk.internal.c.media;

import java.io.Serializable;

public final class KeyedId implements Serializable {

	private String label;
	private long version;

	public KeyedId() {
		this(null);
	}
	
	private KeyedId(String label) {
		this.version = 1;
		this.label = label;
	}

    public final long getVersion() {
        return version;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyedId keyedId = (KeyedId) o;

        if (version != keyedId.version) return false;
        return label != null ? label.equals(keyedId.label) : keyedId.label == null;
    }

    @Override
    public final int hashCode() {
        // With version 1 and a null label this gives (int) (1 + 224) = 225, then 225 + 225 * 31 +
        // 0 = 7200; a non-null label adds its own hashCode to 7200.
        int result = (int) (version + 224L);
        return result + (result * 31 + (label != null ? label.hashCode() : 0));
    }
}
