package json

import com.google.gson.Gson

/**
 * Re-reads a value Gson has already parsed (a map, list or string when the declared type was
 * Any) as the given type.
 */
object JsonConverter {

    @JvmStatic
    fun <T> convert(data: Any?, gson: Gson, type: Class<T>): T = gson.fromJson(gson.toJsonTree(data), type)
}
