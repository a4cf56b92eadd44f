/*
 * Reads the private mKeyedTags SparseArray of a View through reflection and copies each entry into
 * a JSONObject keyed by resource entry name. The reflected Field is shared state: it is resolved
 * once on first use of the object, and toJson retries the lookup while it is still null.
 */
package app.tags

import android.content.res.Resources
import android.util.SparseArray
import android.view.View
import app.res.ResourceNames
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject

/**
 * 通过反射读取视图的 keyed tag（mKeyedTags），转换为以资源名为键的 JSONObject。
 */
object KeyedTagsJson {
    /**
     * Holds the accessible reflected field, or null when View has no such field; toJson reassigns
     * it on a later successful lookup.
     */
    @JvmField
    var keyedTagsField: Field? = try {
        View::class.java.getDeclaredField("mKeyedTags").apply {
            isAccessible = true
        }
    } catch (e: NoSuchFieldException) {
        null
    }

    @JvmStatic
    fun toJson(view: View): JSONObject? {
        val sparse = try {
            // Another lookup failure throws here and is caught below, so toJson returns null.
            if (keyedTagsField == null) {
                keyedTagsField = View::class.java.getDeclaredField("mKeyedTags").apply {
                    isAccessible = true
                }
            }
            val obj = keyedTagsField?.get(view)
                ?: return null
            obj as SparseArray<*>
        } catch (e: Exception) {
            return null
        }
        // An empty array gives null rather than an empty object.
        if (sparse.size() <= 0) return null
        val out = JSONObject()
        try {
            for (i in 0 until sparse.size()) {
                val kid = sparse.keyAt(i)
                // If lookup throws NotFoundException, the key is written in hex, for example
                // 0x7f0a0001 becomes "#7f0a0001".
                val name = try {
                    ResourceNames.entryName(view.resources, kid)
                } catch (e: Resources.NotFoundException) {
                    "#${Integer.toHexString(kid)}"
                }
                // A value that put rejects is dropped alone, and the remaining entries are still
                // added.
                try {
                    out.put(name, sparse.valueAt(i))
                } catch (e: JSONException) {
                    // skip
                }
            }
        } catch (e: Exception) {
            // 返回已收集的部分结果
        }
        return out
    }
}
