package de.seltato.videoplayer.videos;

/**
 * The programme itself (a film or an episode), as opposed to ads and bumpers.
 */
public class ContentVideo extends AbstractVideo
{
}
