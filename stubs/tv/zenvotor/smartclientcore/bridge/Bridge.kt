// Stand-in for the JavaScript bridge of the ad SDK tv.zenvotor.smartclientcore (not served): calls go to the
// page through jsEvaluator with a callback id, the page answers through javascriptInterface (makeCallback with
// {"id","result","error"}, sendEvent with {"event","data"}). getJsInterface maps an interface's methods onto
// such calls; a suspend method waits for the page's answer.
package tv.zenvotor.smartclientcore.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Bridge {
    var jsEvaluator: (String) -> Unit = {}
    private val gson = Gson()
    private val nextId = AtomicLong()
    private val pending = ConcurrentHashMap<String, (String?, String?) -> Unit>()
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener<*>>>()

    val javascriptInterface: BridgeJSInterface = object : BridgeJSInterface {
        @JavascriptInterface
        override fun sendEvent(jsonStr: String?) {
            val json = jsonStr?.let { JsonParser.parseString(it).asJsonObject } ?: return
            val event = json.get("event")?.asString ?: return
            val data = json.get("data")?.toString()
            @Suppress("UNCHECKED_CAST")
            listeners[event]?.forEach { (it as EventListener<Any?>).onEvent(data) }
        }

        @JavascriptInterface
        override fun makeCallback(jsonStr: String?) {
            val json = jsonStr?.let { JsonParser.parseString(it).asJsonObject } ?: return
            val id = json.get("id")?.asString ?: return
            val result = json.get("result")?.takeUnless { it.isJsonNull }?.toString()
            val error = json.get("error")?.takeUnless { it.isJsonNull }?.asString
            pending.remove(id)?.invoke(result, error)
        }
    }

    fun <T> addEventListener(event: String, call: (T) -> Unit): EventListener<T> {
        val listener = object : EventListener<T> {
            override fun onEvent(arg: T) = call(arg)
        }
        listeners.getOrPut(event) { CopyOnWriteArrayList() }.add(listener)
        return listener
    }

    fun <T> removeEventListeners(event: String?, listener: EventListener<T>) {
        if (event == null) {
            listeners.values.forEach { it.remove(listener) }
        } else {
            listeners[event]?.remove(listener)
        }
    }

    private fun send(methodName: String, args: Array<out Any?>, onResult: (String?, String?) -> Unit) {
        val id = nextId.incrementAndGet().toString()
        pending[id] = onResult
        jsEvaluator("SCCBridgeCall(${gson.toJson(id)}, ${gson.toJson(methodName)}, ${gson.toJson(args)})")
    }

    fun <T> call(methodName: String, vararg args: Any, callback: (T) -> Unit) {
        send(methodName, args) { result, _ ->
            @Suppress("UNCHECKED_CAST")
            callback(result as T)
        }
    }

    suspend fun <T> call(methodName: String, vararg args: Any): T? = suspendCoroutine { continuation ->
        send(methodName, args) { result, error ->
            if (error != null) {
                continuation.resumeWithException(IllegalStateException(error))
            } else {
                @Suppress("UNCHECKED_CAST")
                continuation.resume(result as T?)
            }
        }
    }

    inline fun <reified T> getJsInterface(): T = createJsInterface(T::class.java)

    fun <T> createJsInterface(type: Class<T>): T {
        val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, rawArgs ->
            val args = rawArgs ?: emptyArray()
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> self === args[0]
                    "hashCode" -> System.identityHashCode(self)
                    else -> "JsInterface(${type.simpleName})"
                }
                args.lastOrNull() is Continuation<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val continuation = args.last() as Continuation<Any?>
                    val resultType = suspendResultType(method.genericParameterTypes.last())
                    send(method.name, args.copyOf(args.size - 1)) { result, error ->
                        if (error != null) {
                            continuation.resumeWithException(IllegalStateException(error))
                        } else {
                            continuation.resume(parse(result, resultType))
                        }
                    }
                    COROUTINE_SUSPENDED
                }
                else -> {
                    send(method.name, args) { _, _ -> }
                    null
                }
            }
        }
        return type.cast(proxy)
    }

    private fun suspendResultType(continuationType: Type): Type {
        val arg = (continuationType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return Any::class.java
        return (arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg
    }

    private fun parse(result: String?, type: Type): Any? = when {
        result == null -> null
        type == Unit::class.java -> Unit
        type == String::class.java -> JsonParser.parseString(result).let { if (it.isJsonPrimitive) it.asString else result }
        else -> runCatching { gson.fromJson<Any?>(result, type) }.getOrNull()
    }
}
