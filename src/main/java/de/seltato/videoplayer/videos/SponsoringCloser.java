package de.seltato.videoplayer.videos;

/**
 * The sponsor's clip after the programme.
 */
public class SponsoringCloser extends Sponsoring
{
}
