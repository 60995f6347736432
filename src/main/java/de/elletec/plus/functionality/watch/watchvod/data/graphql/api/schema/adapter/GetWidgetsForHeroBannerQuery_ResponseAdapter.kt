/*
 * Turns the JSON response of the hero banner widgets query into the nested
 * GetWidgetsForHeroBannerQuery model and writes that model back to JSON. Data reads editorialView,
 * which reads widgets, which reads a list of items; each item may hold a highlight widget with an
 * id and a list of elements. Items and elements are read in two passes: first only __typename is
 * read, then the reader is rewound and the same object is parsed again by each branch whose type
 * condition matches that __typename. Each element branch hands the whole object on to a shared
 * fragment adapter. Writing follows the same nesting, and the fields of every matching branch go
 * into the same JSON object as __typename.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEventImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTvImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovieImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternalImpl_ResponseAdapter

object GetWidgetsForHeroBannerQuery_ResponseAdapter {
object Data: Adapter<GetWidgetsForHeroBannerQuery.Data> {
    /**
     * selectName gives the position of the next field name found in this list; any other result
     * ends the loop. Every adapter in this file reads its fields this way.
     */
    private val RESPONSE_NAMES: List<String> = listOf("editorialView")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.Data {
        // Stays null unless the field appears in the response.
        var _editorialView : GetWidgetsForHeroBannerQuery.EditorialView? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> _editorialView =
                        EditorialView.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The double bang throws if editorialView never appeared, so a response without it fails
        // here rather than producing a partial model.
        return GetWidgetsForHeroBannerQuery.Data(
                editorialView = _editorialView!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.Data) {
        writer.name("editorialView")
        EditorialView.obj().toJson(writer, customScalarAdapters, value.editorialView)
    }
}

object EditorialView: Adapter<GetWidgetsForHeroBannerQuery.EditorialView> {
    private val RESPONSE_NAMES: List<String> = listOf("widgets")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.EditorialView {
        // Null until the widgets field is read.
        var _widgets : GetWidgetsForHeroBannerQuery.Widgets? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> _widgets =
                        Widgets.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // As in Data, a missing widgets field throws at this point.
        return GetWidgetsForHeroBannerQuery.EditorialView(
                widgets = _widgets!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.EditorialView) {
        writer.name("widgets")
        Widgets.obj().toJson(writer, customScalarAdapters, value.widgets)
    }
}

object Widgets: Adapter<GetWidgetsForHeroBannerQuery.Widgets> {
    private val RESPONSE_NAMES: List<String> = listOf("items")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.Widgets {
        var _items : List<GetWidgetsForHeroBannerQuery.Item?>? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                // obj(true) buffers each item object so that Item.fromJson can call
                // reader.rewind() on it; the list adapter runs this for every array entry and
                // keeps null entries as null.
                0 -> _items =
                        Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Null entries are dropped, so a response list of [a, null, b] becomes [a, b]. A missing
        // items field throws on the double bang.
        return GetWidgetsForHeroBannerQuery.Widgets(
                items = _items!!.filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.Widgets) {
        writer.name("items")
        // The written list holds only the non-null items kept by fromJson, so any nulls from the
        // response are not reproduced.
        Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

object Item: Adapter<GetWidgetsForHeroBannerQuery.Item> {
    /**
     * The first pass over an item only looks for __typename; all other fields are skipped until
     * the reader is rewound.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.Item {
        // Remains null for any __typename that the HighlightWidget condition does not accept.
        var _onHighlightWidget : GetWidgetsForHeroBannerQuery.OnHighlightWidget? = null
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // Without __typename no branch can be chosen, so the check throws an IllegalStateException
        // with this message.
        check(__typename != null) {
            "__typename was not found"
        }

        // True when __typename is among the possible types given here, so only highlight widgets
        // get the inline branch parsed.
        if (possibleTypes("HighlightWidget").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            // Rewinds to the start of the buffered item object, because id and elements were
            // skipped during the first pass and must be read again from the beginning.
            reader.rewind()
            _onHighlightWidget = OnHighlightWidget.fromJson(reader, customScalarAdapters)
        }

        // For an item of any other type the result carries only its __typename, with
        // onHighlightWidget left null.
        return GetWidgetsForHeroBannerQuery.Item(
                __typename = __typename,
                onHighlightWidget = _onHighlightWidget
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.Item) {
        // __typename is written first, and the branch fields follow in the same object without a
        // nested name.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Only a present branch is written, so an item of another type becomes an object with just
        // __typename.
        if(value.onHighlightWidget != null) {
            OnHighlightWidget.toJson(writer, customScalarAdapters, value.onHighlightWidget)
        }
    }
}

object OnHighlightWidget: Adapter<GetWidgetsForHeroBannerQuery.OnHighlightWidget> {
    /**
     * Index 0 matches id and index 1 matches elements; __typename, which is also in this object,
     * is skipped here.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "elements")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnHighlightWidget {
        var _id : String? = null
        var _elements : List<GetWidgetsForHeroBannerQuery.Element?>? = null

        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> _id = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                // Elements are buffered for the same reason as items: Element.fromJson rewinds
                // each one up to five times.
                1 -> _elements =
                        Element.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields must be present or the double bang throws; null entries in elements are
        // removed, so three entries with one null give a list of two.
        return GetWidgetsForHeroBannerQuery.OnHighlightWidget(
                id = _id!!,
                elements = _elements!!.filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnHighlightWidget) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("elements")
        // Writes the filtered elements list through the same buffered list adapter used for
        // reading.
        Element.obj(true).nullable().list().toJson(writer, customScalarAdapters,
                value.elements)
    }
}

object Element: Adapter<GetWidgetsForHeroBannerQuery.Element> {
    /**
     * As in Item, the first pass reads only __typename before the branches are tried.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.Element {
        // Each of these five branch results stays null unless its type condition accepts
        // __typename.
        var _onMovie : GetWidgetsForHeroBannerQuery.OnMovie? = null
        var _onFormat : GetWidgetsForHeroBannerQuery.OnFormat? = null
        var _onExternalTeaser : GetWidgetsForHeroBannerQuery.OnExternalTeaser? = null
        var _onLiveEvent : GetWidgetsForHeroBannerQuery.OnLiveEvent? = null
        var _onLiveTvProgramTeaser : GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser? = null
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // Throws with this message when the element object has no __typename field.
        check(__typename != null) {
            "__typename was not found"
        }

        // Each matching type condition rewinds the reader and parses the same object again.
        if (possibleTypes("Movie").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            // Rewinding before each branch lets every branch read the element object from its
            // first field; each branch parses the object independently of the others.
            reader.rewind()
            _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("Format").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onFormat = OnFormat.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("ExternalTeaser").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onExternalTeaser = OnExternalTeaser.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("LiveEvent").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
        }

        // Each condition here names a single, different type, so one __typename passes at most one
        // of the five checks.
        if (possibleTypes("LiveTvProgramTeaser").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename,
                        customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            _onLiveTvProgramTeaser = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
        }

        // An element whose __typename is none of the five types still yields a value, with all
        // five branch fields null.
        return GetWidgetsForHeroBannerQuery.Element(
                __typename = __typename,
                onMovie = _onMovie,
                onFormat = _onFormat,
                onExternalTeaser = _onExternalTeaser,
                onLiveEvent = _onLiveEvent,
                onLiveTvProgramTeaser = _onLiveTvProgramTeaser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.Element) {
        writer.name("__typename")
        // The __typename is written once here, even though each branch also writes its own copy of
        // it below.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Each present branch writes its fields into the same element object, after the __typename
        // written above.
        if(value.onMovie != null) {
            OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if(value.onFormat != null) {
            OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
        }
        if(value.onExternalTeaser != null) {
            OnExternalTeaser.toJson(writer, customScalarAdapters, value.onExternalTeaser)
        }
        if(value.onLiveEvent != null) {
            OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
        }
        if(value.onLiveTvProgramTeaser != null) {
            OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters, value.onLiveTvProgramTeaser)
        }
    }
}

object OnMovie: Adapter<GetWidgetsForHeroBannerQuery.OnMovie> {
    /**
     * Reads __typename again, because Element rewound the reader to the start of the object before
     * calling this method.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnMovie {
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }


        // A second rewind is needed because the fragment adapter parses the whole element object
        // from its beginning, including the fields that were skipped while looking for __typename.
        reader.rewind()
        val heroMovie = HeroMovieImpl_ResponseAdapter.HeroMovie.fromJson(reader,
                customScalarAdapters)
        return GetWidgetsForHeroBannerQuery.OnMovie(
                __typename = __typename!!,
                heroMovie = heroMovie
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnMovie) {
        writer.name("__typename")
        // The branch writes __typename and then lets the fragment adapter add its fields into the
        // current object without a field name of its own.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        HeroMovieImpl_ResponseAdapter.HeroMovie.toJson(writer, customScalarAdapters,
                value.heroMovie)

    }

}

object OnFormat: Adapter<GetWidgetsForHeroBannerQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnFormat {
        // Same two-step read as OnMovie: first __typename, then a rewind for the format fragment.
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }


        // Rewinds so that the format fragment adapter reads the element object from its first
        // field.
        reader.rewind()
        val heroFormat = HeroFormatImpl_ResponseAdapter.HeroFormat.fromJson(reader,
                customScalarAdapters)
        return GetWidgetsForHeroBannerQuery.OnFormat(
                __typename = __typename!!,
                heroFormat = heroFormat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnFormat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        // Fragment fields are written flat into the current element object, next to __typename.
        HeroFormatImpl_ResponseAdapter.HeroFormat.toJson(writer, customScalarAdapters,
                value.heroFormat)

    }

}

object OnExternalTeaser: Adapter<GetWidgetsForHeroBannerQuery.OnExternalTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnExternalTeaser {
        // Reads __typename again after the rewind made by Element before calling this branch.
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }


        // Rewinds again because the external teaser fragment adapter needs the whole object, not
        // only what follows __typename.
        reader.rewind()
        val teaserExternal =
                TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader,
                customScalarAdapters)
        return GetWidgetsForHeroBannerQuery.OnExternalTeaser(
                __typename = __typename!!,
                teaserExternal = teaserExternal
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnExternalTeaser) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters,
                value.teaserExternal)

    }

}

object OnLiveEvent: Adapter<GetWidgetsForHeroBannerQuery.OnLiveEvent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnLiveEvent {
        // Same pattern as the other branches: read __typename, rewind, then hand the object to the
        // live event fragment.
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }


        // Without this rewind the live event fragment adapter would start after __typename and
        // skip the fields before it.
        reader.rewind()
        val heroLiveEvent =
                HeroLiveEventImpl_ResponseAdapter.HeroLiveEvent.fromJson(reader,
                customScalarAdapters)
        return GetWidgetsForHeroBannerQuery.OnLiveEvent(
                __typename = __typename!!,
                heroLiveEvent = heroLiveEvent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnLiveEvent) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        HeroLiveEventImpl_ResponseAdapter.HeroLiveEvent.toJson(writer, customScalarAdapters,
                value.heroLiveEvent)

    }

}

object OnLiveTvProgramTeaser: Adapter<GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser {
        var __typename : String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }


        // Rewinds so that the live TV fragment adapter starts from the first field of the element
        // object.
        reader.rewind()
        val heroLiveTv = HeroLiveTvImpl_ResponseAdapter.HeroLiveTv.fromJson(reader,
                customScalarAdapters)
        // __typename comes from this branch's own read, while heroLiveTv holds everything the
        // fragment adapter parsed.
        return GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser(
                __typename = __typename!!,
                heroLiveTv = heroLiveTv
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetWidgetsForHeroBannerQuery.OnLiveTvProgramTeaser) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


        HeroLiveTvImpl_ResponseAdapter.HeroLiveTv.toJson(writer, customScalarAdapters,
                value.heroLiveTv)

    }

}
}
