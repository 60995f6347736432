/*
 * Converts the contributors part of a track response between JSON and the TrackContributorsFields
 * model, with one adapter per nesting level. TrackContributorsFields reads the contributors
 * object, Contributors reads the edges array, and each Edge reads its roles and its node. Node
 * checks __typename to decide whether to read the same object again as OnArtist, which hands the
 * whole object on to the MinimalArtistFields adapter. Each fromJson loops over selectName until it
 * gets an index outside its own field list, then builds the model and throws if a required field
 * never appeared. Reading a node twice depends on rewind, which works because Edge reads the node
 * through obj(true).
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorRoles
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.TrackContributorRoles_ResponseAdapter

// @formatter:off
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "CanBeVal",
  "DEPRECATION",
  "UNCHECKED_CAST",
  "IMPLICIT_CAST_TO_ANY",
  "OBJECT_LITERAL_TO_LAMBDA",
  "UnusedImports"
)
internal object TrackContributorsFieldsImpl_ResponseAdapter {
  object TrackContributorsFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields> {
    /**
     * Order matters here, because selectName returns the position in this list and the when
     * branches below match on that index.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "contributors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields {
      var contributors: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Contributors? = null

      // Reads fields until selectName returns anything other than 0, which marks the end of the
      // object; if the response has no contributors key, the variable stays null and the !! below
      // throws.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contributors = Contributors.obj().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields(
        contributors = contributors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields) {
      writer.name("contributors")
      // obj() wraps the nested adapter so that it opens and closes the contributors object around
      // its edges field.
      Contributors.obj().toJson(writer, customScalarAdapters, value.contributors)
    }
  }
  object Contributors : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Contributors> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Contributors {
      var edges: List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Edge>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and obj() reads each element as an object, so an array of
          // two edges gives a List of two Edge values; an empty array gives an empty list, not
          // null.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Contributors(
        edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Contributors) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
  object Edge : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "roles",
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Edge {
      var roles: List<TrackContributorRoles>? = null
      var node: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Roles are decoded one element at a time through the enum adapter for
          // TrackContributorRoles.
          0 -> roles = TrackContributorRoles_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object, so Node.fromJson can rewind over it and read it a
          // second time for the Artist fields.
          1 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both roles and node are required; if either key is absent, the matching !! throws
      // NullPointerException.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Edge(
        roles = roles!!,
        node = node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Edge) {
      writer.name("roles")
      TrackContributorRoles_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.roles)
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }
  object Node : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Node {
      var __typename: String? = null
      var onArtist: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.OnArtist? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename cannot be matched to a type, so parsing stops with an
      // IllegalStateException that carries this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Tests __typename against the single possible type Artist: a node with __typename "Artist"
      // gets onArtist filled, while "Label" or any other value leaves onArtist null.
      if (possibleTypes("Artist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has read the object to its end, so the reader goes back to the object's
        // start before OnArtist reads the same fields.
        reader.rewind()
        onArtist = OnArtist.fromJson(reader, customScalarAdapters)
      }

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Node(
        __typename = __typename,
        onArtist = onArtist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // For a non-Artist node only __typename is written; for an Artist node the OnArtist fields
      // follow it inside the same object.
      if (value.onArtist != null) {
        OnArtist.toJson(writer, customScalarAdapters, value.onArtist)
      }
    }
  }
  object OnArtist : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.OnArtist> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.OnArtist {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter has to see every field of the object, including those this loop
      // skipped, so reading starts again from the beginning.
      reader.rewind()
      val minimalArtistFields: MinimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.OnArtist(
        __typename = __typename!!,
        minimalArtistFields = minimalArtistFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields.OnArtist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields straight into the same object under no name of their own,
      // matching how fromJson read them from that same object.
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
    }
  }
}
