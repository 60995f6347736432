/*
 * Loads a URI and parses its content in one blocking call, returning the parsed result so callers
 * don't manage a ParsingLoadable themselves.
 */
package de.cyletra.vp2gen.offline.model.facade

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.util.Assertions

public class PlayerParsingLoadable {

    public fun <T : Any?> load(
        dataSource: DataSource,
        parser: ParsingLoadable.Parser<out T>,
        uri: Uri,
        type: Int,
    ): T {
        val loadable = ParsingLoadable(dataSource, uri, type, parser)
        // Runs the download and parse on the calling thread, so callers must be off the main
        // thread.
        loadable.load()
        // Throws if the parser produced null, so a non-null result is returned even when T is
        // nullable.
        return Assertions.checkNotNull(loadable.getResult())
    }
}
