package de.seltato.videoplayer.videos;

/**
 * The sponsor's clip before the programme.
 */
public class SponsoringOpener extends Sponsoring
{
}
