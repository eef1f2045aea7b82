/*
 * Stores sessions as JSON strings in a preferences store keyed by user and instance, one entry per
 * session id. A "current_open_session" entry holds the id of the session that is still open.
 * a(w40) writes a session and moves or clears that pointer. a() follows the pointer back to the
 * stored JSON, and a(String) deletes a session, along with the pointer if it names that session.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject
import app.security.aX
import app.security.eB

class tc0(context: Context, userId: String?, instanceId: String?) : e10 {
    @JvmField
    val a: SharedPreferences

    init {
        val prefixedName = StringBuilder(
            yg.xj.kd("", (eB.Xd() xor 0x5c22).toShort(), (eB.Xd() xor 0x5d6).toShort())
        ).append(StringUtils.getCacheFileSuffix(context, userId, instanceId)).toString()
        // The preferences are obtained through reflection with encoded class and method names
        val preferencesOwnerClass = Class.forName(
            yg.ej.Vd("", (eB.Xd() xor 0x7748).toShort(), (eB.Xd() xor 0x5c75).toShort())
        )
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(yg.qj.ud("", (eB.Xd() xor 0x4c7a).toShort())),
            Int::class.java
        )
        val arguments = arrayOf<Any?>(prefixedName, 0)
        val preferencesGetter = preferencesOwnerClass.getMethod(
            yg.zj.yd("", (aX.Xd() xor 0xffffcfd0.toInt()).toShort()),
            *parameterTypes
        )
        val preferences = try {
            preferencesGetter.isAccessible = true
            preferencesGetter.invoke(context, *arguments)
        } catch (exception: InvocationTargetException) {
            throw exception.cause!!
        }
        a = preferences as SharedPreferences
    }

    override fun a(): zb0? {
        // The pointer is followed to the session entry; if that entry is missing, getString
        // returns "", JSONObject rejects it with JSONException, and the result is also null.
        if (!a.contains("current_open_session")) {
            brazelog { "No open session stored" }
            return null
        }

        return try {
            val currentSessionId = a.getString("current_open_session", "")
            val currentSessionString = a.getString(currentSessionId, "")
            zb0(JSONObject(currentSessionString ?: ""))
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Could not parse the stored open session" }
            null
        }
    }

    override fun a(session: w40) {
        val sessionId = session.a.b
        val json = session.forJsonPut()
        with(a.edit()) {
            // Stamps end_time with the current time in fractional seconds only when it is absent,
            // even for sessions that are still open.
            if (!json.has("end_time")) {
                try {
                    json.put("end_time", DateTimeUtils.nowInSecondsPrecise())
                } catch (e: JSONException) {
                    this@tc0.brazelog(BrazeLogger.Priority.E, e) { "Could not set the end time of the session" }
                }
            }
            putString(sessionId, json.toString())

            // When d is false, the session becomes the pointer target. When d is true, the pointer
            // is cleared only if it names this session, so writing s1 leaves a pointer to s2 in
            // place.
            if (!session.d) {
                putString("current_open_session", sessionId)
            } else if (a.getString("current_open_session", "") == sessionId) {
                remove("current_open_session")
            }

            apply()
        }
    }

    override fun a(sessionId: String) {
        with(a.edit()) {
            remove(sessionId)

            // The pointer is compared against its committed value, not against edits still pending
            // in this editor.
            if (sessionId == a.getString("current_open_session", null)) {
                remove("current_open_session")
            }

            apply()
        }
    }
}
