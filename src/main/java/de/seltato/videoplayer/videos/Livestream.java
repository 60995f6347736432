package de.seltato.videoplayer.videos;

/**
 * A live stream: no fixed duration, no seeking back to a start.
 */
public class Livestream extends AbstractVideo
{
}
