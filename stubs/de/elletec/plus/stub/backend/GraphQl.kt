// Stand-in backend (not the product's servers): a small GraphQL reader and executor that answers the app's
// operation documents from the stand-in's data file (backend-data.json), by operation, arguments and variables.
package de.elletec.plus.stub.backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** A parsed executable document: its operations and named fragments. */
class GqlDocument(val operations: List<GqlOperation>, val fragments: Map<String, GqlFragment>)

class GqlOperation(val type: String, val name: String?, val defaults: Map<String, Any?>, val selections: List<GqlSelection>)

class GqlFragment(val typeCondition: String, val selections: List<GqlSelection>)

sealed class GqlSelection {
    abstract val directives: Map<String, Map<String, Any?>>
}

class GqlField(
    val alias: String?,
    val name: String,
    val args: Map<String, Any?>,
    override val directives: Map<String, Map<String, Any?>>,
    val selections: List<GqlSelection>?,
) : GqlSelection() {
    val key: String get() = alias ?: name
}

class GqlSpread(val name: String, override val directives: Map<String, Map<String, Any?>>) : GqlSelection()

class GqlInline(
    val typeCondition: String?,
    override val directives: Map<String, Map<String, Any?>>,
    val selections: List<GqlSelection>,
) : GqlSelection()

/** A variable reference in an argument value. */
data class GqlVar(val name: String)

/** An enum literal in an argument value. */
data class GqlEnum(val name: String)

class GqlSyntaxError(message: String) : RuntimeException(message)

/** Reads a GraphQL executable document (operations and fragments). */
class GqlParser(private val src: String) {
    private var pos = 0
    private var tok: String? = null
    private var tokKind = ' ' // 'n' name, 'p' punctuator, 's' string, 'i' int, 'f' float, 'e' end

    init {
        next()
    }

    fun document(): GqlDocument {
        val ops = mutableListOf<GqlOperation>()
        val frags = mutableMapOf<String, GqlFragment>()
        while (tokKind != 'e') {
            when {
                tok == "{" -> ops += GqlOperation("query", null, emptyMap(), selectionSet())
                tok == "fragment" -> {
                    next()
                    val name = name()
                    expectName("on")
                    val type = name()
                    directives()
                    frags[name] = GqlFragment(type, selectionSet())
                }
                tok == "query" || tok == "mutation" || tok == "subscription" -> {
                    val type = name()
                    val name = if (tokKind == 'n') name() else null
                    val defaults = LinkedHashMap<String, Any?>()
                    if (tok == "(") {
                        next()
                        while (tok != ")") {
                            expect("$")
                            val v = name()
                            expect(":")
                            // Variable types are read and dropped here, so a variable's value is
                            // never checked or coerced against its declared type, unlike GraphQL
                            // execution, which rejects a value that does not fit the declared
                            // type.
                            type()
                            if (tok == "=") {
                                next()
                                defaults[v] = value(true)
                            }
                            directives()
                        }
                        next()
                    }
                    directives()
                    ops += GqlOperation(type, name, defaults, selectionSet())
                }
                else -> throw GqlSyntaxError("Unexpected '$tok' at $pos")
            }
        }
        return GqlDocument(ops, frags)
    }

    private fun type() {
        if (tok == "[") {
            next()
            type()
            expect("]")
        } else {
            name()
        }
        if (tok == "!") next()
    }

    private fun selectionSet(): List<GqlSelection> {
        expect("{")
        val out = mutableListOf<GqlSelection>()
        while (tok != "}") {
            if (tokKind == 'e') throw GqlSyntaxError("Unclosed selection set")
            if (tok == "...") {
                next()
                if (tokKind == 'n' && tok != "on") {
                    out += GqlSpread(name(), directives())
                } else {
                    var cond: String? = null
                    if (tok == "on") {
                        next()
                        cond = name()
                    }
                    out += GqlInline(cond, directives(), selectionSet())
                }
            } else {
                var name = name()
                var alias: String? = null
                if (tok == ":") {
                    next()
                    alias = name
                    name = name()
                }
                val args = if (tok == "(") arguments(false) else emptyMap()
                val dirs = directives()
                out += GqlField(alias, name, args, dirs, if (tok == "{") selectionSet() else null)
            }
        }
        next()
        return out
    }

    private fun arguments(const: Boolean): Map<String, Any?> {
        expect("(")
        val args = LinkedHashMap<String, Any?>()
        while (tok != ")") {
            val n = name()
            expect(":")
            args[n] = value(const)
        }
        next()
        return args
    }

    private fun directives(): Map<String, Map<String, Any?>> {
        if (tok != "@") return emptyMap()
        val out = LinkedHashMap<String, Map<String, Any?>>()
        while (tok == "@") {
            next()
            val n = name()
            out[n] = if (tok == "(") arguments(false) else emptyMap()
        }
        return out
    }

    private fun value(const: Boolean): Any? {
        val t = tok
        return when {
            // Variable references are not checked against the operation's declared variables; an
            // undeclared one simply reads as null when arguments are resolved, unlike GraphQL
            // validation, which rejects a document that uses an undefined variable.
            t == "$" && !const -> { next(); GqlVar(name()) }
            t == "[" -> {
                next()
                val list = mutableListOf<Any?>()
                while (tok != "]") list += value(const)
                next()
                list
            }
            t == "{" -> {
                next()
                val map = LinkedHashMap<String, Any?>()
                while (tok != "}") {
                    val n = name()
                    expect(":")
                    map[n] = value(const)
                }
                next()
                map
            }
            tokKind == 's' -> { next(); t }
            tokKind == 'i' -> { next(); t!!.toLong() }
            tokKind == 'f' -> { next(); t!!.toDouble() }
            tokKind == 'n' -> {
                next()
                when (t) {
                    "true" -> true
                    "false" -> false
                    "null" -> null
                    else -> GqlEnum(t!!)
                }
            }
            else -> throw GqlSyntaxError("Unexpected '$t' in a value at $pos")
        }
    }

    private fun name(): String {
        if (tokKind != 'n') throw GqlSyntaxError("Expected a name at $pos, found '$tok'")
        return tok!!.also { next() }
    }

    private fun expectName(n: String) {
        if (tok != n) throw GqlSyntaxError("Expected '$n' at $pos")
        next()
    }

    private fun expect(p: String) {
        if (tokKind != 'p' || tok != p) throw GqlSyntaxError("Expected '$p' at $pos, found '$tok'")
        next()
    }

    private fun next() {
        while (pos < src.length) {
            val c = src[pos]
            if (c == '#') {
                while (pos < src.length && src[pos] != '\n') pos++
            } else if (c.isWhitespace() || c == ',' || c == '\uFEFF') {
                pos++
            } else {
                break
            }
        }
        if (pos >= src.length) {
            tok = null
            tokKind = 'e'
            return
        }
        val c = src[pos]
        when {
            src.startsWith("...", pos) -> { tok = "..."; tokKind = 'p'; pos += 3 }
            c in "!\$&():=@[]{}|" -> { tok = c.toString(); tokKind = 'p'; pos++ }
            c == '_' || c.isLetter() -> {
                val start = pos
                while (pos < src.length && (src[pos] == '_' || src[pos].isLetterOrDigit())) pos++
                tok = src.substring(start, pos)
                tokKind = 'n'
            }
            c == '-' || c.isDigit() -> {
                val start = pos
                pos++
                while (pos < src.length && src[pos].isDigit()) pos++
                var float = false
                if (pos < src.length && src[pos] == '.') {
                    float = true
                    pos++
                    while (pos < src.length && src[pos].isDigit()) pos++
                }
                if (pos < src.length && (src[pos] == 'e' || src[pos] == 'E')) {
                    float = true
                    pos++
                    if (pos < src.length && (src[pos] == '+' || src[pos] == '-')) pos++
                    while (pos < src.length && src[pos].isDigit()) pos++
                }
                tok = src.substring(start, pos)
                tokKind = if (float) 'f' else 'i'
            }
            src.startsWith("\"\"\"", pos) -> {
                val end = src.indexOf("\"\"\"", pos + 3)
                if (end < 0) throw GqlSyntaxError("Unclosed block string")
                // Kotlin's trimIndent counts the first line when it finds the common indentation,
                // while GraphQL's block string rule leaves the first line out of that count. An
                // escaped \""" also ends the block string here, whereas GraphQL keeps it as three
                // literal quotes inside the string.
                tok = src.substring(pos + 3, end).trimIndent()
                tokKind = 's'
                pos = end + 3
            }
            c == '"' -> {
                val sb = StringBuilder()
                pos++
                while (pos < src.length && src[pos] != '"') {
                    var ch = src[pos++]
                    if (ch == '\\') {
                        ch = src[pos++]
                        when (ch) {
                            'n' -> sb.append('\n')
                            't' -> sb.append('\t')
                            'r' -> sb.append('\r')
                            'b' -> sb.append('\b')
                            'f' -> sb.append('\u000C')
                            'u' -> { sb.append(src.substring(pos, pos + 4).toInt(16).toChar()); pos += 4 }
                            else -> sb.append(ch)
                        }
                    } else {
                        sb.append(ch)
                    }
                }
                pos++
                tok = sb.toString()
                tokKind = 's'
            }
            else -> throw GqlSyntaxError("Unexpected character '$c' at $pos")
        }
    }
}

/**
 * Runs operations over one API section of the data (a JSON object read as maps and lists).
 *
 * Root fields read the section's own keys (mutations read its "Mutation" object). A value there may be
 * - a plain value: a list is filtered by the field's arguments that name keys of its elements and paged;
 * - {"$find": collection, "by": {arg: key}, "many": bool, "where": {key: value}}: elements of a collection
 *   chosen by the arguments (one element or null; a list with "many"); "optional": [arg...] names arguments that
 *   filter nothing while they are empty lists, "consumes": [arg...] those not applied again to the result;
 * - {"$ref": "collection/id", ...}: an element of a collection (extra keys added);
 * - mutations: {"$update"|"$delete"|"$insert": collection, "input": arg, "set": {...}, "result": template} and
 *   {"$push"|"$pull": "dotted.path", "value": arg, "ref": collection, "result": template}.
 * A list selected with pageInfo / paginationInfo / edges is answered as a page or a connection.
 * Fragments apply by __typename (and the section's "interfaces": {type: [interface...]}).
 * Strings may hold {base} (the server's address), {now}, {now+2h}, {now-30m}, {now+1d} and {today}.
 */
class GqlExecutor(private val section: MutableMap<String, Any?>, private val base: () -> String) {

    private val interfaces: Map<*, *> = section["interfaces"] as? Map<*, *> ?: emptyMap<String, Any>()

    fun execute(query: String, operationName: String?, variables: Map<String, Any?>?): Map<String, Any?> {
        val doc = try {
            GqlParser(query).document()
        } catch (e: GqlSyntaxError) {
            return mapOf("errors" to listOf(mapOf("message" to "Syntax error: ${e.message}")))
        }
        val op = if (operationName.isNullOrEmpty()) doc.operations.singleOrNull() else doc.operations.find { it.name == operationName }
        op ?: return mapOf("errors" to listOf(mapOf("message" to "Unknown operation $operationName")))
        val run = Run(doc, op.defaults + (variables ?: emptyMap()))
        synchronized(section) {
            // Any operation that is not a mutation, subscriptions included, is answered once from
            // the Query root. GraphQL instead answers a subscription with a stream of events from
            // the Subscription root.
            val root = if (op.type == "mutation") {
                (section["Mutation"] as? Map<*, *> ?: emptyMap<String, Any?>()) + ("__typename" to "Mutation")
            } else {
                section + ("__typename" to "Query")
            }
            return mapOf("data" to run.select(root, op.selections))
        }
    }

    private inner class Run(val doc: GqlDocument, val vars: Map<String, Any?>) {

        fun select(obj: Map<*, *>, selections: List<GqlSelection>, out: LinkedHashMap<String, Any?> = LinkedHashMap()): Map<String, Any?> {
            for (s in selections) {
                if (!included(s.directives)) continue
                when (s) {
                    is GqlField -> {
                        val v = field(obj, s, selections)
                        val old = out[s.key]
                        out[s.key] = if (out.containsKey(s.key)) merge(old, v) else v
                    }
                    is GqlSpread -> doc.fragments[s.name]?.let { if (typeMatches(obj, it.typeCondition)) select(obj, it.selections, out) }
                    is GqlInline -> if (s.typeCondition == null || typeMatches(obj, s.typeCondition)) select(obj, s.selections, out)
                }
            }
            return out
        }

        private fun merge(a: Any?, b: Any?): Any? = when {
            a is LinkedHashMap<*, *> && b is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val m = a as LinkedHashMap<String, Any?>
                for ((k, v) in b) m[k as String] = if (m.containsKey(k)) merge(m[k], v) else v
                m
            }
            a is List<*> && b is List<*> && a.size == b.size -> a.zip(b) { x, y -> merge(x, y) }
            else -> b
        }

        private fun included(directives: Map<String, Map<String, Any?>>): Boolean {
            directives["include"]?.let { if (arg(it["if"]) != true) return false }
            directives["skip"]?.let { if (arg(it["if"]) == true) return false }
            return true
        }

        private fun typeMatches(obj: Map<*, *>, cond: String): Boolean {
            // An object whose data has no __typename matches every type condition here, so all its
            // fragments apply; a GraphQL server checks each condition against the object's known
            // type.
            val t = obj["__typename"] as? String ?: return true
            return t == cond || (interfaces[t] as? List<*>)?.contains(cond) == true
        }

        /** The argument value with variables put in and enums as their names. */
        fun arg(v: Any?): Any? = when (v) {
            is GqlVar -> vars[v.name]
            is GqlEnum -> v.name
            is List<*> -> v.map { arg(it) }
            is Map<*, *> -> v.entries.associate { (k, x) -> k as String to arg(x) }
            else -> v
        }

        private fun field(parent: Map<*, *>, f: GqlField, siblings: List<GqlSelection>): Any? {
            // An object with no __typename in the data answers "Object" here, whereas in GraphQL
            // __typename always names the object's concrete type.
            if (f.name == "__typename") return parent["__typename"] ?: "Object"
            var args = f.args.mapValues { arg(it.value) }
            // Fields are looked up only as keys of the data, so a field the data lacks answers
            // null instead of failing validation as an unknown field. __schema and __type are read
            // the same way, unlike a GraphQL server, which answers them by introspecting its
            // schema.
            var raw = parent[f.name]
            if (raw is Map<*, *>) {
                // a spec's "consumes": the arguments its $find has applied, not applied again to its result
                (raw["consumes"] as? List<*>)?.let { consumed -> args = args - consumed.map { it.toString() }.toSet() }
                raw = special(raw, f.args.mapValues { arg(it.value) })
            }
            return complete(raw, f, args)
        }

        private fun special(spec: Map<*, *>, args: Map<String, Any?>): Any? {
            val flat = flatten(args)
            if (spec.containsKey("\$search") || spec.containsKey("\$resolve")) return search(spec, flat)
            if (spec.containsKey("\$suggest")) return suggest(spec, flat)
            spec["\$find"]?.let { coll ->
                val hits = match(collection(coll as String), flat, spec)
                return result(spec, if (spec["many"] == true) hits else hits.firstOrNull(), args)
            }
            spec["\$update"]?.let { coll ->
                val hit = match(collection(coll as String), ids(flat, spec), spec).firstOrNull()
                @Suppress("UNCHECKED_CAST")
                (hit as? MutableMap<String, Any?>)?.let { el ->
                    (spec["input"] as? String)?.let { (args[it] as? Map<*, *>)?.forEach { (k, v) -> el[k as String] = v } }
                    (spec["set"] as? Map<*, *>)?.forEach { (k, v) -> el[k as String] = v }
                }
                return result(spec, hit, args)
            }
            spec["\$delete"]?.let { coll ->
                val list = collection(coll as String)
                val hits = match(list, ids(flat, spec), spec)
                list.removeAll { deref(it) in hits }
                return result(spec, hits.firstOrNull(), args)
            }
            spec["\$insert"]?.let { coll ->
                val el = LinkedHashMap<String, Any?>()
                (spec["set"] as? Map<*, *>)?.forEach { (k, v) -> el[k as String] = v }
                (spec["input"] as? String)?.let { (args[it] as? Map<*, *>)?.forEach { (k, v) -> el[k as String] = v } }
                el.putIfAbsent("id", "${coll}-${System.nanoTime()}")
                collection(coll as String) += el
                return result(spec, el, args)
            }
            spec["\$append"]?.let { coll ->
                // {"$append": collection, "by": {arg: key}, "value": arg, "field": list key, "item": key}: adds the argument's
                // values to the list field of the element picked, as {item: value}; the result's "$added" / "$duplicated" are
                // the values that were new / already there (a missing element adds none)
                @Suppress("UNCHECKED_CAST")
                val hit = match(collection(coll as String), ids(flat, spec), spec).firstOrNull() as? MutableMap<String, Any?>
                val field = spec["field"] as String
                val item = spec["item"] as String
                val held = (hit?.get(field) as? List<*>).orEmpty()
                val values = (flat[spec["value"] as String] as? List<*>).orEmpty()
                val (duplicated, added) = values.partition { v -> held.any { (it as? Map<*, *>)?.get(item) == v } }
                hit?.put(field, held + added.map { mapOf(item to it) })
                val answer = mapOf("\$added" to if (hit != null) added else emptyList(), "\$duplicated" to duplicated)
                return (spec["result"] as Map<*, *>).mapValues { (_, v) -> answer[v] ?: v }
            }
            for (op in listOf("\$push", "\$pull")) {
                val path = spec[op] as? String ?: continue
                val list = path(path)
                val value = flat[spec["value"] as? String ?: "id"]
                val values = if (value is List<*>) value else listOfNotNull(value)
                val ref = spec["ref"] as? String
                val items = values.map { if (ref != null) mapOf("\$ref" to "$ref/$it") else it }
                if (op == "\$push") {
                    items.forEach { if (it !in list) list += it }
                } else {
                    list.removeAll { it in items }
                }
                val target = if (ref != null) match(collection(ref), mapOf("id" to values), emptyMap<String, Any>()).firstOrNull() else null
                return result(spec, target ?: values.isNotEmpty(), args)
            }
            return spec
        }

        /**
         * The search operations (search, searchResolveRRNList), answered from the collections the spec names:
         * {"$search": {label: {"in": collection, "scopes": [purpose...], "where": {...}, "by": [key...]}}} gives one
         * result group per label whose scopes meet the input's scopes, holding the elements whose "by" keys (default
         * title, name) contain the input's term (ignoring case); groups without hits are left out.
         * {"$resolve": [collection...]} gives {items} for the input's rrnList, in its order; unknown RRNs are left out.
         */
        private fun search(spec: Map<*, *>, input: Map<String, Any?>): Map<String, Any?> {
            (spec["\$resolve"] as? List<*>)?.let { colls ->
                val all = colls.flatMap { collection(it as String).map { el -> deref(el) } }
                val items = (input["rrnList"] as? List<*>).orEmpty().mapNotNull { rrn ->
                    all.firstOrNull { it is Map<*, *> && (key(it["id"]) == rrn || it["rrn"] == rrn) }
                }
                return mapOf("__typename" to "SearchRRNListResult", "items" to items)
            }
            val term = (input["term"] as? String).orEmpty().trim().lowercase()
            val scopes = (input["scopes"] as? List<*>)?.map { it.toString() }
            val groups = (spec["\$search"] as Map<*, *>).mapNotNull { (label, group) ->
                val g = group as Map<*, *>
                val groupScopes = g["scopes"] as? List<*> ?: listOf(label)
                if (term.isEmpty() || (scopes != null && scopes.none { it in groupScopes })) return@mapNotNull null
                val keys = g["by"] as? List<*> ?: listOf("title", "name")
                val hits = match(collection(g["in"] as String), emptyMap(), g).filter { el ->
                    el is Map<*, *> && keys.any { k -> (el[k] as? String)?.lowercase()?.contains(term) == true }
                }
                if (hits.isEmpty()) null else mapOf("__typename" to "SearchResultGroup", "titleKey" to label, "items" to hits)
            }
            return mapOf("__typename" to "SearchResult", "trackingHash" to "search:$term", "result" to groups)
        }

        /**
         * The search suggestions (searchSuggestion): {"$suggest": {purpose: [collection...]}} gives the titles (else
         * names) of the named collections' elements that contain the input's term (ignoring case), each with its
         * purpose, for the purposes among the input's scopes; an empty term gives none.
         */
        private fun suggest(spec: Map<*, *>, input: Map<String, Any?>): Map<String, Any?> {
            val term = (input["term"] as? String).orEmpty().trim().lowercase()
            val scopes = (input["scopes"] as? List<*>)?.map { it.toString() }
            val suggestions = if (term.isEmpty()) emptyList() else (spec["\$suggest"] as Map<*, *>).flatMap { (purpose, colls) ->
                if (scopes != null && purpose.toString() !in scopes) return@flatMap emptyList()
                (colls as List<*>).flatMap { collection(it as String) }.mapNotNull { el ->
                    val e = deref(el) as? Map<*, *> ?: return@mapNotNull null
                    ((e["title"] ?: e["name"]) as? String)?.takeIf { it.lowercase().contains(term) }
                }.map { mapOf("__typename" to "SearchSuggestion", "text" to it, "purpose" to listOf(purpose)) }
            }
            return mapOf("__typename" to "SearchSuggestionResult", "suggestions" to suggestions)
        }

        private fun result(spec: Map<*, *>, element: Any?, args: Map<String, Any?>): Any? {
            if (!spec.containsKey("result")) return element
            fun fill(t: Any?): Any? = when {
                t == "\$element" -> element
                t == "\$found" -> element != null && element != false
                t is String && t.startsWith("\$arg.") -> flatten(args)[t.removePrefix("\$arg.")]
                t is Map<*, *> -> t.entries.associate { (k, v) -> k as String to fill(v) }
                t is List<*> -> t.map { fill(it) }
                else -> t
            }
            return fill(spec["result"])
        }

        /** The arguments a mutation picks its element by: those named in "by", else the id-like ones; none picks nothing. */
        private fun ids(args: Map<String, Any?>, spec: Map<*, *>): Map<String, Any?> {
            val by = spec["by"] as? Map<*, *>
            val picked = args.filter { (k, v) -> v != null && (by?.containsKey(k) ?: (k == "id" || k == "rrn" || k.endsWith("Id") || k.endsWith("Rrn"))) }
            return picked.ifEmpty { mapOf("\$none" to "\$none") }
        }

        /** Input-object arguments are read as their fields too (pagination: {offset, limit}, input: {playlistId}). */
        private fun flatten(args: Map<String, Any?>): Map<String, Any?> {
            val out = LinkedHashMap<String, Any?>()
            for ((k, v) in args) {
                if (v is Map<*, *>) v.forEach { (ik, iv) -> out.putIfAbsent(ik as String, iv) } else out[k] = v
            }
            return out
        }

        private fun complete(value: Any?, f: GqlField, args: Map<String, Any?>): Any? {
            val sel = f.selections
            return when (val v = deref(value)) {
                null -> null
                is String -> text(v)
                is List<*> -> {
                    val list = filter(v.map { deref(it) }, flatten(args))
                    if (sel != null && pageShaped(sel, list)) {
                        select(page(list, flatten(args), sel), sel)
                    } else {
                        paged(list, flatten(args)).map { if (sel != null && it is Map<*, *>) select(it, sel) else plain(it) }
                    }
                }
                is Map<*, *> -> if (sel == null) plain(v) else select(typed(v, sel, f.name), sel)
                else -> v
            }
        }

        /** Gives an object without __typename the type its selection names (a fragment's condition) or its field's name. */
        private fun typed(obj: Map<*, *>, sel: List<GqlSelection>, fieldName: String): Map<*, *> {
            if (obj["__typename"] != null) return obj
            val cond = sel.firstNotNullOfOrNull {
                when (it) {
                    is GqlInline -> it.typeCondition
                    is GqlSpread -> doc.fragments[it.name]?.typeCondition
                    else -> null
                }
            }
            return obj + ("__typename" to (cond ?: fieldName.replaceFirstChar { it.uppercase() }))
        }

        private fun plain(v: Any?): Any? = when (val d = deref(v)) {
            is String -> text(d)
            is Map<*, *> -> d.entries.associate { (k, x) -> k as String to plain(x) }
            is List<*> -> d.map { plain(it) }
            else -> d
        }

        private fun fieldNames(sel: List<GqlSelection>): List<String> = sel.flatMap {
            when (it) {
                is GqlField -> listOf(it.name)
                is GqlInline -> fieldNames(it.selections)
                is GqlSpread -> doc.fragments[it.name]?.let { f -> fieldNames(f.selections) } ?: emptyList()
            }
        }

        /** A page or connection: its selection asks for pageInfo / paginationInfo / edges, or for nothing the elements hold. */
        private fun pageShaped(sel: List<GqlSelection>, list: List<Any?>): Boolean {
            val names = fieldNames(sel).filter { it != "__typename" }
            if (names.any { it == "pageInfo" || it == "paginationInfo" || it == "edges" }) return true
            // an empty list asked only for its elements (getFavoritesV3 { elements }) is a page as well
            if (list.isEmpty() && names == listOf("elements")) return true
            val maps = list.filterIsInstance<Map<*, *>>()
            return maps.isNotEmpty() && names.isNotEmpty() && names.none { n -> maps.any { it.containsKey(n) } }
        }

        private fun start(args: Map<String, Any?>): Int {
            (args["after"] as? String)?.toIntOrNull()?.let { return it + 1 }
            val offset = num(args["offset"] ?: args["skip"])
            val size = count(args)
            num(args["page"])?.let { if (size != null) return it * size }
            return offset ?: 0
        }

        private fun count(args: Map<String, Any?>): Int? =
            num(args["first"] ?: args["take"] ?: args["limit"] ?: args["count"] ?: args["nb"] ?: args["size"] ?: args["pageSize"])

        private fun num(v: Any?): Int? = (v as? Number)?.toInt() ?: (v as? String)?.toIntOrNull()

        private fun paged(list: List<Any?>, args: Map<String, Any?>): List<Any?> {
            val from = start(args).coerceIn(0, list.size)
            val to = count(args)?.let { (from + it).coerceAtMost(list.size) } ?: list.size
            return list.subList(from, to)
        }

        private fun page(list: List<Any?>, args: Map<String, Any?>, sel: List<GqlSelection>): Map<String, Any?> {
            val from = start(args).coerceIn(0, list.size)
            val slice = paged(list, args)
            val end = from + slice.size
            val info = mapOf(
                "__typename" to "PageInfo",
                "hasNextPage" to (end < list.size),
                "hasPreviousPage" to (from > 0),
                "startCursor" to if (slice.isEmpty()) null else "$from",
                "endCursor" to if (slice.isEmpty()) null else "${end - 1}",
                "totalCount" to list.size, "total" to list.size,
                "offset" to from, "limit" to (count(args) ?: list.size),
                "nextOffset" to if (end < list.size) end else null,
                "previousOffset" to if (from > 0) maxOf(0, from - (count(args) ?: from)) else null,
            )
            val out = LinkedHashMap<String, Any?>()
            for (name in fieldNames(sel)) {
                out[name] = when (name) {
                    "pageInfo", "paginationInfo" -> info
                    "totalCount", "total" -> list.size
                    "edges" -> slice.mapIndexed { i, n ->
                        // elements that are edges already ({node, roles ...}) keep their own keys
                        if (n is Map<*, *> && n.containsKey("node")) n + ("cursor" to "${from + i}")
                        else mapOf("__typename" to "Edge", "cursor" to "${from + i}", "node" to n)
                    }
                    "nodes" -> slice.map { if (it is Map<*, *> && it.containsKey("node")) it["node"] else it }
                    "__typename" -> "Connection"
                    else -> slice
                }
            }
            return out
        }

        /** Keeps the elements whose keys match the arguments that name them; a list argument matches any of its values. */
        private fun filter(list: List<Any?>, args: Map<String, Any?>): List<Any?> = match(list, args, emptyMap<String, Any>())

        fun match(list: List<Any?>, args: Map<String, Any?>, spec: Map<*, *>): List<Any?> {
            val by = spec["by"] as? Map<*, *> ?: emptyMap<String, Any>()
            var hits = list.map { deref(it) }
            (spec["where"] as? Map<*, *>)?.forEach { (k, v) -> hits = hits.filter { el -> el is Map<*, *> && same(v, el[k]) } }
            for ((name, value) in args) {
                if (value == null || name in PAGING) continue
                // a spec's "optional" arguments filter nothing while they are empty lists
                if (value is List<*> && value.isEmpty() && (spec["optional"] as? List<*>).orEmpty().contains(name)) continue
                val key = (by[name] as? String) ?: keyFor(name, hits) ?: continue
                hits = hits.filter { it is Map<*, *> && same(value, it[key]) }
                if (value is List<*>) hits = hits.sortedBy { el -> value.indexOfFirst { same(it, (el as Map<*, *>)[key]) } }
            }
            return hits
        }

        private fun keyFor(arg: String, list: List<Any?>): String? {
            if (arg == "\$none") return arg
            val maps = list.filterIsInstance<Map<*, *>>()
            if (maps.isEmpty()) return null
            if (maps.any { it.containsKey(arg) }) return arg
            val stem = arg.removeSuffix("s")
            if (stem.endsWith("Id") || stem.endsWith("Rrn") || stem.endsWith("RRN")) {
                return listOf("id", "rrn").firstOrNull { k -> maps.any { it.containsKey(k) } }
            }
            return singularKey(stem, maps)
        }

        /** A list argument named after its elements' key in the plural (channelTypes -> channelType). */
        private fun singularKey(stem: String, maps: List<Map<*, *>>): String? =
            stem.takeIf { it != "" && maps.any { m -> m.containsKey(it) } }

        private fun same(arg: Any?, value: Any?): Boolean = when {
            value is List<*> -> value.any { same(arg, it) }
            arg is List<*> -> arg.any { same(it, value) }
            value == null -> false
            else -> key(arg) == key(value)
        }

        /** Data strings are compared with their placeholders filled ({today}: the EPG items of a date). */
        private fun key(v: Any?): String = if (v is Number && v.toDouble() == Math.floor(v.toDouble())) v.toLong().toString() else text(v.toString())

        private fun collection(name: String): MutableList<Any?> {
            @Suppress("UNCHECKED_CAST")
            return section.getOrPut(name) { mutableListOf<Any?>() } as MutableList<Any?>
        }

        private fun path(path: String): MutableList<Any?> {
            var obj: MutableMap<String, Any?> = section
            val parts = path.split('.')
            for (p in parts.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                obj = obj.getOrPut(p) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
            }
            @Suppress("UNCHECKED_CAST")
            return obj.getOrPut(parts.last()) { mutableListOf<Any?>() } as MutableList<Any?>
        }

        /** {"$ref": "collection/id", ...} read as that element of the collection, with the other keys added. */
        fun deref(v: Any?): Any? {
            if (v !is Map<*, *>) return v
            val ref = v["\$ref"] as? String ?: return v
            val coll = ref.substringBefore('/')
            val id = ref.substringAfter('/')
            val el = (section[coll] as? List<*>)?.firstOrNull { it is Map<*, *> && (key(it["id"]) == id || it["rrn"] == id) } as? Map<*, *>
                ?: return null
            return if (v.size == 1) el else el + v.filterKeys { it != "\$ref" }
        }
    }

    private fun text(s: String): String {
        if (!s.contains('{')) return s
        return TOKEN.replace(s) { m ->
            val t = m.groupValues[1]
            when {
                t == "base" -> base()
                t == "today" -> LocalDate.now(ZoneOffset.UTC).toString()
                t.startsWith("now") -> {
                    val d = t.removePrefix("now")
                    var at = Instant.now().truncatedTo(ChronoUnit.MINUTES)
                    if (d.isNotEmpty()) {
                        val n = d.dropLast(1).toLong()
                        at = at.plus(n, when (d.last()) { 'd' -> ChronoUnit.DAYS; 'h' -> ChronoUnit.HOURS; else -> ChronoUnit.MINUTES })
                    }
                    at.toString()
                }
                else -> m.value
            }
        }
    }

    companion object {
        private val TOKEN = Regex("""\{(base|today|now(?:[+-]\d+[mhd])?)\}""")
        private val PAGING = setOf("first", "after", "last", "before", "offset", "skip", "take", "limit", "count", "nb", "page", "size", "pageSize")

        /** The same substitution for the REST answers. */
        fun fill(s: String, base: String): String = GqlExecutor(mutableMapOf()) { base }.text(s)
    }
}
