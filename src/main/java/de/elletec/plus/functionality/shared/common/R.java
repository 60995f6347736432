package de.elletec.plus.functionality.shared.common;

public final class R {
  private R() { }

  public static final class string {
    public static final int pager_tab_audiobooks = 2132083953;

    public static final int pager_tab_magazine = 2132083954;

    public static final int pager_tab_music = 2132083955;

    public static final int pager_tab_podcast = 2132083956;

    public static final int pager_tab_tv_and_video = 2132083957;
  }
}
