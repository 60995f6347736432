package de.elletec.plus.framework.ds.advertisinginfo;

public final class BuildConfig {
}
