/*
 * Counts the values a preview parameter provider yields by iterating its whole value sequence.
 */
package app.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public abstract class ValueCounter {
    public static int count(PreviewParameterProvider provider) {
        return SequencesKt.count( provider.getValues());
    }
}
