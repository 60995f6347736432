/*
 * Adds a station name to the livestream type, stored only through its setter.
 */
package de.seltato.everest.video;

import de.seltato.videoplayer.plugins.primetime.PrimetimeLivestream;

public class TvPrimetimeLivestream extends PrimetimeLivestream {
  private String station;

  public void setStation(String station) {
    this.station = station;
  }
}
