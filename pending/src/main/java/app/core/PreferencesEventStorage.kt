/*
 * Stores events in a SharedPreferences file whose name joins a decoded prefix to the cache file
 * suffix for this context, user id and API key. The file is opened once in init by calling a
 * reflectively resolved method on the context with that name and 0. Each event is stored under its
 * eventId with its JSON text as the value, so adding an event whose id is already stored replaces
 * it. After close, reads return empty and writes are skipped, and nothing reopens the storage.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import app.security.AppUtils
import security.CharDecoder
import app.security.CodePointIterator
import app.security.SeedProviderJ
import app.security.SeedProviderX
import app.security.SeedProviderZ
import app.security.SigningUtils

class PreferencesEventStorage(context: Context, userId: String?, apiKey: String?) : EventStorage {
    /**
     * Assigned once in init; every read and write below goes through this file.
     */
    @JvmField
    val preferences: SharedPreferences

    /**
     * Only close sets this, and nothing sets it back to false.
     */
    @JvmField
    var closed = false

    init {
        // Decode the preferences file name prefix
        val prefixShift = (SeedProviderZ.value() xor 0x5336).toShort()
        // Sized by the string's char count, which is at least its code point count; that is why
        // the String is later built from the first prefixLength entries only.
        val prefixCodes = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var prefixLength = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is moved by twice prefixShift plus its own index, so the character
            // at index 2 moves by 2 * prefixShift + 2 in the CharDecoder's offset space.
            prefixCodes[prefixLength] = decoder.fromOffset(prefixShift + prefixShift + prefixLength + decoder.toOffset(codePoint))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val fileName = "$prefix${StringUtils.getCacheFileSuffix(context, userId, apiKey)}"

        // Open the preferences file through a reflectively resolved Context method
        val contextClass = Class.forName(AppUtils.decode("", (SeedProviderJ.value() xor 0x20f0).toShort()))
        val parameterTypes = arrayOf<Class<*>?>(
            Class.forName(
                SigningUtils.decode(
                    "",
                    (SeedProviderX.value() xor 0x241b).toShort(),
                    (SeedProviderX.value() xor 0xa9).toShort()
                )
            ),
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any>(fileName, 0)
        val nameShift = (SeedProviderX.value() xor 0xda8).toShort()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
            val codePoint = nameIterator.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // The shift grows with position: the character at index 3 moves back by nameShift + 3.
            nameCodes[nameLength] = decoder.fromOffset(decoder.toOffset(codePoint) - (nameShift + nameLength))
            nameLength++
        }
        val method = contextClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the failure of the invoked method so the constructor throws it directly; a
            // missing cause turns into NullPointerException.
            throw e.cause!!
        }
        // A null or non-SharedPreferences result fails this cast, so construction throws.
        preferences = result as SharedPreferences
    }

    override val allEvents: Collection<Event>
        get() {
            if (closed) {
                brazelog(W) { "Event storage is closed, returning no events." }
                return listOf()
            }
            // The LinkedHashSet keeps the order in which preferences.all yields entries and merges
            // events that are equal.
            val deserializedEvents = LinkedHashSet<Event>()
            val eventBlobs = preferences.all

            val entryIterator = eventBlobs.entries.iterator()
            while (entryIterator.hasNext()) {
                val (key, value) = entryIterator.next()
                // Starts empty so the log line still has a value when the cast fails; once the
                // cast succeeds, a deserialize failure logs the stored text.
                var rawValue = ""
                try {
                    rawValue = value as String
                    // When the deserializer returns null, the event is skipped but its entry stays
                    // stored.
                    EventRecord.deserializer.deserialize(SerializedEvent(value, key))?.let(deserializedEvents::add)
                } catch (e: Exception) {
                    brazelog(E, e) { "Could not read stored event with id $key from: $rawValue. Removing it." }
                    // Each unreadable entry is removed with its own asynchronous apply, so it is
                    // not returned by later reads.
                    val editor = preferences.edit()
                    editor.remove(key)
                    editor.apply()
                }
            }

            return deserializedEvents
        }

    override fun addEvent(event: Event) {
        if (closed) {
            brazelog(W) { "Event storage is closed, not adding event: $event" }
            return
        }
        brazelog { "Adding event to storage: $event" }

        val editor = preferences.edit()
        // Only EventRecord instances are accepted; any other Event type throws ClassCastException
        // here.
        val eventId = (event as EventRecord).eventId
        editor.putString(eventId, event.forJsonPut().toString()).apply()
    }

    override fun removeEvents(events: Set<Event>) {
        if (closed) {
            brazelog(W) { "Event storage is closed, not removing events: $events" }
            return
        }
        val storageEditor = preferences.edit()
        // All removals go into one editor and are written by a single apply; ids that are not
        // stored have no effect.
        events.forEach {
            val key = (it as EventRecord).eventId
            brazelog { "Removing event from storage with id $key" }
            storageEditor.remove(key)
        }
        storageEditor.apply()
    }

    override fun close() {
        brazelog(W) { "Closing event storage." }
        // Writes already applied before this call still go through, because close does not touch
        // preferences.
        closed = true
    }
}
