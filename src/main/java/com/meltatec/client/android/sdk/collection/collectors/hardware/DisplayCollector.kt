/*
 * Collects screen metrics from the activity currently held in ActivityCache. runCollection loads a
 * class by a name that CertificateLoader produces, builds a method name one code point at a time,
 * and invokes that method on the activity. It treats the result as Resources and turns its
 * DisplayMetrics into a DisplayModel. If no activity is cached, or the call returns null, it
 * returns the shared noDisplayPlaceholderModel instead.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware

import android.content.res.Resources
import app.security.CertificateLoader
import security.CodePointIterator
import security.CharDecoder
import app.security.RetainedMarker
import app.security.SeedProviderJ
import app.security.SeedProviderV
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.ActivityCache
import java.lang.reflect.InvocationTargetException

@RetainedMarker
class DisplayCollector(
        private val activityCache: ActivityCache
) : OnDemandCollector<DisplayModel>() {

    override fun runCollection(): DisplayModel =
            activityCache
                    .get()
                    ?.let { activity ->
                        val activityClass = Class.forName(
                                CertificateLoader.decode("", (SeedProviderJ.seed() xor 0x2e02).toShort())
                        )
                        // the method name is decoded one code point at a time
                        val shift = (SeedProviderV.seed() xor 0xffff8c54.toInt()).toShort()
                        // shift and offset both come from SeedProviderV.seed() by XOR and are cut
                        // to Short; together they set the adjustment applied to each code point
                        // below.
                        val offset = (SeedProviderV.seed() xor 0xffff9c11.toInt()).toShort()
                        // The buffer is sized by the source's length in chars, which is never less
                        // than its code-point count, so index stays in bounds; only the first
                        // index entries form the name.
                        val codePoints = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var index = 0
                        while (iterator.hasNext()) {
                            val codePoint = iterator.next()
                            val decoder = CharDecoder.forCodePoint(codePoint)
                            // Each code point is mapped to a code by its CharDecoder, reduced by
                            // shift plus its position, raised by offset, then mapped back, so the
                            // amount taken away grows by one at each position.
                            codePoints[index] = decoder.charOf(decoder.codeOf(codePoint) - (shift + index) + offset)
                            index++
                        }
                        // getMethod with no parameter types finds only a public no-argument
                        // method, inherited ones included, and throws NoSuchMethodException if
                        // there is none.
                        val method = activityClass.getMethod(String(codePoints, 0, index))
                        val result = try {
                            method.isAccessible = true
                            method.invoke(activity)
                        } catch (e: InvocationTargetException) {
                            // Rethrowing the cause surfaces the exception the invoked method
                            // itself raised, not the reflection wrapper.
                            throw e.cause!!
                        }
                        // The nullable cast turns a null result into null Resources, which ends
                        // the chain and selects the placeholder.
                        val resources = result as Resources?
                        resources?.displayMetrics
                    }
                    ?.let { displayMetrics ->
                        DisplayModel(
                                colorDepth = -1, // color depth is not collected
                                width = displayMetrics.widthPixels,
                                height = displayMetrics.heightPixels,
                                xdpi = displayMetrics.xdpi,
                                ydpi = displayMetrics.ydpi
                        )
                    }
                    ?: noDisplayPlaceholderModel

    override fun getCollectorID(): CollectorID = CollectorID.Display

    override fun getConfigKey(): ConfigKeys = ConfigKeys.enableDisplayFeature

    override fun getFriendlyName(): String = "display"
}
