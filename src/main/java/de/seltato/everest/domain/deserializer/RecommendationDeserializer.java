/*
 * Builds a Recommendation from a JSON object by reading its items array and deserializing each
 * object entry through ItemDeserializer. Entries that are not JSON objects, or that
 * ItemDeserializer turns into null, are dropped, while invalid teasers are kept. A parse or state
 * error is logged and makes the whole result null.
 */
package de.seltato.everest.domain.deserializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.seltato.everest.model.json.Recommendation;
import de.seltato.everest.model.json.Teaser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import timber.log.Timber;

public class RecommendationDeserializer extends AbstractDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeRecommendation(json, typeOfT, context);
    }

    public Recommendation deserializeRecommendation(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        try {
            // Created before parsing, so a missing or empty items array still yields a
            // Recommendation with its default empty list and a fresh timestamp.
            Recommendation recommendation = new Recommendation();
            parseItems(jsonElement, recommendation);
            return recommendation;
        } catch (JsonParseException e) {
            Timber.d("JsonParseException: " + e);
            return null;
        } catch (IllegalStateException e) {
            Timber.d("IllegalStateException: " + e);
            return null;
        }
    }

    private void parseItems(JsonElement jsonElement, Recommendation recommendation) {
        JsonElement itemJsonElement = getJsonElement(jsonElement, "items");
        if (itemJsonElement != null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Teaser.class, new ItemDeserializer());
            JsonArray jsonArray = asNonEmptyJsonArray(itemJsonElement);
            if (jsonArray != null) {
                ArrayList<Teaser> teasers = new ArrayList<>();
                for (JsonElement item : jsonArray) {
                    if (item.isJsonObject()) {
                        // ItemDeserializer returns null on its own parse errors, and only those
                        // entries are skipped here; callers still need to check each teaser's
                        // valid flag.
                        Teaser teaser = builder.create().fromJson(item, Teaser.class);
                        if (teaser != null) {
                            teasers.add(teaser);
                        }
                    }
                }

                // If every entry was dropped, the empty list from Recommendation's field
                // initializer is kept rather than replaced.
                if (!teasers.isEmpty()) {
                    recommendation.setTeaserList(teasers);
                }
            }
        }
    }

}
