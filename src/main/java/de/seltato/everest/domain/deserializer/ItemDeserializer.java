/*
 * Turns one JSON teaser object into a Teaser, choosing its TeaserType and valid flag by which key
 * the element carries: movie, format or custom, checked in that order. Each case builds a fresh
 * Gson with the matching nested deserializer registered, parses the whole element into the
 * requested type, then sets type and validity from the parsed result. Parse and state errors are
 * logged and give null instead of an exception.
 */
package de.seltato.everest.domain.deserializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.seltato.everest.model.TeaserType;
import de.seltato.everest.model.json.Custom;
import de.seltato.everest.model.json.Format;
import de.seltato.everest.model.json.Movie;
import de.seltato.everest.model.json.Teaser;

import java.lang.reflect.Type;

import timber.log.Timber;

public class ItemDeserializer extends AbstractDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeTeaser(json, typeOfT, context);
    }

    public Teaser deserializeTeaser(JsonElement jsonElement, Type type, JsonDeserializationContext context){
        try {

            Teaser teaser;
            GsonBuilder builder = new GsonBuilder();

            // An element with both movie and format is handled as an episode, and such a teaser
            // counts as valid only when a format was also parsed.
            if (getJsonElement(jsonElement, "movie") != null) {
                builder.registerTypeAdapter(Movie.class, new MovieDeserializer());
                teaser = builder.create().fromJson(jsonElement, type);
                teaser.setType(TeaserType.Episode);

                if (teaser.getFormat() == null) {
                    teaser.setValid(false);
                } else {
                    teaser.setValid(true);
                }
            } else if (getJsonElement(jsonElement, "format") != null) {
                builder.registerTypeAdapter(Format.class, new FormatDeserializer());
                teaser = builder.create().fromJson(jsonElement, type);
                teaser.setType(TeaserType.Format);
                teaser.setValid(true);
            } else if (getJsonElement(jsonElement, "custom") != null) {
                builder.registerTypeAdapter(Custom.class, new CustomDeserializer());
                teaser = builder.create().fromJson(jsonElement, type);

                // This step only ever sets true; if the custom part is not valid, the flag keeps
                // whatever parsing left it at. Live is checked before special, and special before
                // manual.
                if (teaser.getCustom().isValidCustom()) {
                    teaser.setValid(true);
                }

                if (teaser.getCustom().isLiveTeaser()) {
                    teaser.setType(TeaserType.Live);
                } else if (teaser.getCustom().isSpecialTeaser()) {
                    teaser.setType(TeaserType.Special);
                } else if (teaser.getCustom().isManualTeaser()) {
                    teaser.setType(TeaserType.Manual);

                    if (!teaser.getCustom().getManualTeaser().isValid()) {
                        teaser.setValid(false);
                    }
                }
            } else {
                // With none of the three keys present, an empty invalid Teaser with no type is
                // returned rather than null.
                teaser = new Teaser();
                teaser.setValid(false);
            }

            return teaser;
        } catch (JsonParseException e) {
            Timber.d("JsonParseException: " + e);
            return null;
        } catch (IllegalStateException e) {
            Timber.d("IllegalStateException: " + e);
            return null;
        }
    }
}
