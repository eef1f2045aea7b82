/*
 * Stores sessions as JSON strings in a SharedPreferences file, one entry per session id, plus a
 * pointer entry holding the id of the currently open session. The constructor opens the file
 * reflectively. getOpenSession follows the pointer to read the open session. saveSession and
 * deleteSession keep the pointer consistent with the entries, each through one editor applied
 * once.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import codec.LabelDecoder
import codec.MaskSource
import codec.NonceSource
import codec.OffsetSource
import codec.SeedSource
import codec.SymbolDecoder
import codec.TokenDecoder
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

class SharedPreferencesSessionStorage(
  context: Context,
  userId: String?,
  apiKey: String?,
) : SessionStorage {
  @JvmField
  val preferences: SharedPreferences

  init {
    // Opens the preferences file reflectively.
    val preferencesName = StringBuilder(
      LabelDecoder.decode(
        "",
        (MaskSource.get() xor 0x6595).toShort(),
        (MaskSource.get() xor 0x68a6).toShort(),
      ),
    ).append(StringUtils.getCacheFileSuffix(context, userId, apiKey)).toString()
    val receiverClass = Class.forName(
      TokenDecoder.decode(
        "",
        (OffsetSource.get() xor 0x2720).toShort(),
        (OffsetSource.get() xor 0x6159).toShort(),
      ),
    )
    val parameterTypes = arrayOf<Class<*>>(
      Class.forName(
        LabelDecoder.unmask(
          "",
          (SeedSource.get() xor 0xffffaa63.toInt()).toShort(),
          (SeedSource.get() xor 0xfffff667.toInt()).toShort(),
        ),
      ),
      Int::class.javaPrimitiveType!!,
    )
    // The looked-up method receives the built name and 0 as its int argument.
    val arguments = arrayOf<Any>(preferencesName, 0)
    val preferencesGetter = receiverClass.getMethod(
      SymbolDecoder.decode(
        "",
        (NonceSource.get() xor 0x7014).toShort(),
        (NonceSource.get() xor 0x6375).toShort(),
      ),
      *parameterTypes,
    )
    val loadedPreferences = try {
      preferencesGetter.isAccessible = true
      preferencesGetter.invoke(context, *arguments)
    } catch (e: InvocationTargetException) {
      // Rethrows the invoked method's own exception instead of the reflective wrapper.
      throw e.cause!!
    }
    preferences = loadedPreferences as SharedPreferences
  }

  override fun getOpenSession(): SessionSnapshot? {
    return if (preferences.contains(CURRENT_OPEN_SESSION)) {
      try {
        // The pointer's value is the key of the open session's own entry; if that entry is missing
        // or not valid JSON, the JSONException is caught and null returned.
        val currentOpenSessionId = preferences.getString(CURRENT_OPEN_SESSION, "")
        val openSessionJson = preferences.getString(currentOpenSessionId, "")
        val session = JSONObject(openSessionJson ?: "")
        SessionSnapshot(session)
      } catch (e: JSONException) {
        brazelog(E, e, message = OpenSessionParseErrorLog)
        null
      }
    } else {
      brazelog(message = NoOpenSessionLog)
      null
    }
  }

  override fun saveSession(session: Session) {
    val id = session.header.id
    val sessionJson = session.forJsonPut()

    val editor = preferences.edit()
    // A session saved without end_time gets DateTimeUtils.nowInSecondsPrecise(), so stored entries
    // carry one unless the put fails.
    if (!sessionJson.has("end_time")) {
      try {
        sessionJson.put(
          "end_time",
          DateTimeUtils.nowInSecondsPrecise(),
        )
      } catch (e: JSONException) {
        brazelog(E, e, message = SessionEndTimeErrorLog)
      }
    }

    editor.putString(id, sessionJson.toString())
    // An open session becomes the pointer target, and a closed one clears the pointer only if it
    // was the target, so closing an older session leaves a newer open one in place.
    if (!session.isClosed) {
      editor.putString(CURRENT_OPEN_SESSION, id)
    } else if (preferences.getString(CURRENT_OPEN_SESSION, "") == id) {
      editor.remove(CURRENT_OPEN_SESSION)
    }
    // All changes land in one apply, so the entry and the pointer update together.
    editor.apply()
  }

  override fun deleteSession(sessionId: String) {
    val editor = preferences.edit()
    editor.remove(sessionId)
    // Deleting the open session also clears the pointer, so getOpenSession does not follow it to a
    // removed entry.
    if (sessionId == preferences.getString(CURRENT_OPEN_SESSION, null)) {
      editor.remove(CURRENT_OPEN_SESSION)
    }
    editor.apply()
  }

  companion object {
    internal const val CURRENT_OPEN_SESSION = "current_open_session"
  }
}
