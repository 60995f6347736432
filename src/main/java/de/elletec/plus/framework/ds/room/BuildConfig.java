package de.elletec.plus.framework.ds.room;

public final class BuildConfig {
}
