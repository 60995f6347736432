package de.elletec.plus.framework.ds.musicimages;

public final class BuildConfig {}
