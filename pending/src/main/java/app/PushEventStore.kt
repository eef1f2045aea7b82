/*
 * Keeps push campaign events, each a campaign id with the time in seconds it was recorded, both in
 * an in-memory list and in a SharedPreferences file keyed by campaign id. The constructor opens
 * that file and then reloads every stored entry into memory. recordEvent writes to both places,
 * while pollEvents hands out up to 32 events and drops them from memory only. Polled events
 * therefore stay on disk and come back on the next construction until removeEvents deletes their
 * keys. Every access to the list goes through one shared lock.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import app.security.CharCursor
import codec.LiteralDecoder
import codec.MaskSource
import codec.OffsetSource
import codec.SeedSource
import codec.TokenDecoder
import app.security.UnitCodec
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PushEventStore(
  context: Context,
  userIdOrApiKey: String,
) {
  /**
   * Guards events and is held by the loading init block, recordEvent, pollEvents and removeEvents.
   */
  @JvmField
  val lock = ReentrantLock()

  /**
   * In-memory queue in insertion order; entries leave it only through pollEvents or removeEvents.
   */
  @JvmField
  val events = ArrayList<TimestampedEvent>()

  @JvmField
  val preferences: SharedPreferences

  init {
    // Decodes the preferences name prefix, then appends the cache file suffix.
    val prefixKey = (MaskSource.get() xor 0x4711).toShort()
    // The array is sized to the input, and each code point is shifted by twice the key plus its
    // index before being converted back.
    val prefixCodePoints = IntArray("".length)
    val prefixCursor = CharCursor("")
    var prefixLength = 0
    while (prefixCursor.hasNext()) {
      val codePoint = prefixCursor.next()
      val unitCodec = UnitCodec.of(codePoint)
      prefixCodePoints[prefixLength] =
        unitCodec.fromCode(prefixKey + prefixKey + prefixLength + unitCodec.toCode(codePoint))
      prefixLength++
    }
    // The decoded prefix is joined with the suffix StringUtils builds from the context and
    // userIdOrApiKey, so each key gets its own file.
    val preferencesName = StringBuilder(String(prefixCodePoints, 0, prefixLength))
      .append(StringUtils.getCacheFileSuffix(context, null, userIdOrApiKey))
      .toString()

    // Opens the preferences file reflectively.
    val receiverClass = Class.forName(TokenDecoder.unmask("", (MaskSource.get() xor 0x5579).toShort()))
    val typeKey = (OffsetSource.get() xor 0x1374).toShort()
    val typeStep = (OffsetSource.get() xor 0x961).toShort()
    val typeCodePoints = IntArray("".length)
    val typeCursor = CharCursor("")
    var typeNameLength = 0
    while (typeCursor.hasNext()) {
      val codePoint = typeCursor.next()
      val unitCodec = UnitCodec.of(codePoint)
      typeCodePoints[typeNameLength] =
        unitCodec.fromCode(((typeNameLength * typeStep) xor typeKey.toInt()) + unitCodec.toCode(codePoint))
      typeNameLength++
    }
    val parameterTypes = arrayOf<Class<*>>(
      Class.forName(String(typeCodePoints, 0, typeNameLength)),
      Int::class.javaPrimitiveType!!,
    )
    // The looked-up method receives the built name and 0 as its int argument.
    val arguments = arrayOf<Any>(preferencesName, 0)
    val preferencesGetter = receiverClass.getMethod(
      LiteralDecoder.decode("", (SeedSource.get() xor 0xffffe6f8.toInt()).toShort()),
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

  /**
   * Kotlin runs init blocks in order, so preferences is already assigned when this block reads it.
   */
  init {
    // Load any events from local storage and clear the current set.
    lock.withLock {
      events.clear()
      val eventList = preferences.all.entries.map {
        val key = it.key
        // Values are read back as longs, matching the putLong in recordEvent.
        val value = preferences.getLong(key, 0L)
        TimestampedEvent(key, value)
      }
      events.addAll(eventList)
    }
  }

  fun recordEvent(pushCampaignId: String) {
    lock.withLock {
      brazelog(message = RecordEventLog(pushCampaignId))
      val eventWrittenAt = DateTimeUtils.nowInSeconds()
      // apply writes asynchronously. Recording the same campaign id again overwrites its timestamp
      // on disk, but a second event is still appended in memory.
      preferences.edit().putLong(pushCampaignId, eventWrittenAt).apply()
      events.add(TimestampedEvent(pushCampaignId, eventWrittenAt))
    }
  }

  fun pollEvents(): ArrayList<TimestampedEvent> {
    return ArrayList<TimestampedEvent>().also { outputList ->
      lock.withLock {
        for (event in events) {
          // Copies from the front, so with 40 queued events one call returns the first 32 and
          // leaves 8.
          if (outputList.size < MAX_POLL_BATCH_SIZE) {
            outputList.add(event)
          } else {
            break
          }
        }

        // Polled events leave memory but stay in preferences until removeEvents deletes them.
        events.removeAll(outputList)
      }
    }
  }

  fun removeEvents(eventsToRemove: List<TimestampedEvent>) {
    lock.withLock {
      preferences.edit().also {
        eventsToRemove.forEach { event ->
          brazelog(message = RemoveEventLog(event))
          // The preference key to delete is read from each event's payload.
          val pushCampaignId = event.payload.getString("")
          it.remove(pushCampaignId)
        }
      }.apply()

      // Also drops matching events still in memory, so removed events are not returned by a later
      // poll.
      events.removeAll(eventsToRemove)
    }
  }

  companion object {
    private const val MAX_POLL_BATCH_SIZE = 32
  }
}
