package de.elletec.plus.functionality.watch.watchvod

/**
 * Entry validation steps when a user wants to watch a media item.
 * AIRTIME check happens only for content rated 18 and above.
 * Available options:
 *   <li> Upsell -> access permission not granted </li>
 *   <li> SSI user with incomplete profile </li>
 *   <li> PIN required </li>
 *   <li> guest AIRTIME check -> 18+ </li>
 *   <li> signed-in user AIRTIME check -> 18+ with free-only vod access or unknown PIN state </li>
 *   <li> available media playback -> otherwise </li>
 */
