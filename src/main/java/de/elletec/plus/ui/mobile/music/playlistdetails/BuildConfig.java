package de.elletec.plus.ui.mobile.music.playlistdetails;

public final class BuildConfig {}
