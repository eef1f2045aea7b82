/*
 * Maps the remote asset URLs of triggered actions to files in local storage, either by looking up
 * earlier downloads or by fetching new ones. The constructor opens a per-user preferences store
 * and loads from it, through the companion's a, a concurrent map from remote URL to local path. It
 * also fixes the directory that downloads go to. a(k10) reads that map and keeps only paths whose
 * files still exist. a(s70) either downloads an asset into the directory or resolves a local HTML
 * path, depending on the asset's kind.
 */
package bo.app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.braze.support.BrazeFileUtils
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.braze.support.i_2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import kotlin.NoWhenBranchMatchedException
import app.security.VX
import app.security.Zj
import app.security.aX
import app.security.eB

class re0(context: Context, userId: String) {
    /**
     * Per-user preferences store, named from a fixed prefix followed by the user id; b is computed
     * from it once, at construction.
     */
    @JvmField
    val a: SharedPreferences
    /**
     * Remote URL to local file path as loaded from a at construction; a(k10) reads it and this
     * class never writes to it.
     */
    @JvmField
    val b: ConcurrentHashMap<String, String>
    /**
     * Remote URL to local path for every asset that a(k10) has found on disk; entries are only
     * added here, so it grows across calls.
     */
    @JvmField
    val c: LinkedHashMap<String, String>
    /**
     * Directory for downloaded assets: the path of the File returned by a no-argument method of
     * the context, with a fixed suffix appended.
     */
    @JvmField
    val d: File

    init {
        val prefixedName = StringBuilder(
            yg.gj.zd("", (aX.Xd() xor 0xffffc41f.toInt()).toShort(), (aX.Xd() xor 0xffffce96.toInt()).toShort())
        ).append(userId).toString()
        // The preferences are obtained through reflection with encoded class and method names
        val preferencesOwnerClass = Class.forName(yg.ij.od("", (yg.zd.Xd() xor 0x2ebb).toShort()))
        // The getter takes a string name and an int mode, and receives the name built above with
        // mode 0.
        val parameterTypes = arrayOf<Class<*>>(Class.forName(Zj.Kd("", (eB.Xd() xor 0x2a97).toShort())), Int::class.java)
        val arguments = arrayOf<Any?>(prefixedName, 0)
        val preferencesGetter = preferencesOwnerClass.getMethod(
            yg.xj.Zd("", (VX.Xd() xor 0xffffdc00.toInt()).toShort(), (VX.Xd() xor 0xffff8705.toInt()).toShort()),
            *parameterTypes
        )
        // Reflection wraps any exception the getter throws, so the catch rethrows the cause and
        // callers see the same exception as a direct call.
        val preferences = try {
            preferencesGetter.isAccessible = true
            preferencesGetter.invoke(context, *arguments)
        } catch (exception: InvocationTargetException) {
            throw exception.cause!!
        }
        a = preferences as SharedPreferences
        b = e.a(a)
        c = LinkedHashMap()
        val fileOwnerClass = Class.forName(yg.qj.vd("", (yg.jl.Xd() xor 0x5a98).toShort()))
        val fileGetter = fileOwnerClass.getMethod(
            yg.xj.kd("", (yg.jl.Xd() xor 0x951).toShort(), (yg.jl.Xd() xor 0x4384).toShort())
        )
        val baseFile = try {
            fileGetter.isAccessible = true
            fileGetter.invoke(context)
        } catch (exception: InvocationTargetException) {
            throw exception.cause!!
        }
        d = File(
            StringBuilder().append((baseFile as File).path)
                .append(yg.ej.Vd("", (yg.jl.Xd() xor 0x2f51).toShort(), (yg.jl.Xd() xor 0x5f59).toShort()))
                .toString()
        )
    }

    /**
     * Returns remote URL to local path for the action's assets, or an empty map when the action's
     * c flag is false. Example: the action has assets u1 and u2, b maps u1 to an existing /x/1.png
     * and maps u2 to a deleted file. The result is {u1=/x/1.png}, c gains u1, and u2 logs a
     * warning.
     */
    fun a(triggeredAction: k10): Map<String, String> {
        // The cast assumes every k10 passed in is a bh0; any other type throws ClassCastException.
        if (!(triggeredAction as bh0).c) {
            brazelog { "Not retrieving local asset paths for triggered action $triggeredAction" }
            return emptyMap()
        }
        val triggeredActionRemoteAssets = triggeredAction.a()

        return LinkedHashMap<String, String>().apply {
            triggeredActionRemoteAssets.forEach { triggeredActionRemoteAsset ->
                val path = b[triggeredActionRemoteAsset.b]
                // A stored path whose file no longer exists is treated the same as having no
                // entry.
                if (path != null && File(path).exists()) {
                    this@re0.brazelog { "Found local asset path $path for remote url ${triggeredActionRemoteAsset.b}" }
                    c[triggeredActionRemoteAsset.b] = path
                    put(triggeredActionRemoteAsset.b, path)
                } else {
                    this@re0.brazelog(BrazeLogger.Priority.W) {
                        "No local asset path found for remote url ${triggeredActionRemoteAsset.b}"
                    }
                }
            }
            // This only logs; the empty map is still returned.
            if (isEmpty()) {
                this@re0.brazelog(BrazeLogger.Priority.W) {
                    "No local asset paths found for triggered action $triggeredAction"
                }
            }
        }
    }

    /**
     * Chooses how to get a local path from the ordinal of the asset's a. Ordinals 1 and 2 download
     * the URL into d, 0 resolves an HTML path under d, and any other ordinal throws
     * NoWhenBranchMatchedException. Failures return null.
     */
    fun a(remotePath: s70): String? {
        val url = remotePath.b
        return when (remotePath.a.ordinal) {
            1, 2 -> {
                extractExtension(url)
            }

            0 -> {
                getLocalHtmlUrlFromRemoteUrl(d, url)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun extractExtension(url: String): String? {
        var ext = ""
        val uri = Uri.parse(url)
        if (uri != null) {
            val lastUrlPathSegment = uri.lastPathSegment
            if (lastUrlPathSegment != null && lastUrlPathSegment.isNotEmpty()) {
                val lastDotIndex = lastUrlPathSegment.lastIndexOf('.')
                if (lastDotIndex > -1) {
                    ext = lastUrlPathSegment.substring(lastDotIndex)
                    e.brazelog(BrazeLogger.Priority.V) { "Using file extension $ext for remote asset url $url" }
                }
            }
        }

        // The file name is the request code followed by the extension, so 4711 and ".png" give
        // "4711.png", and the remote file name is not kept.
        val filename = "${IntentUtils.getRequestCode()}$ext"
        val downloadedAsset = try {
            BrazeFileUtils.downloadFileToPath(d.toString(), url, filename)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to download asset from $url" }
            return null
        }

        val downloadedAssetFile = downloadedAsset.first
        val downloadedAssetMeta = downloadedAsset.second
        val expires = downloadedAssetMeta["expires"]
        // When the response has an expires header, i_2.a converts it, and a result of zero or less
        // rejects the asset.
        val expiresAtSeconds = expires?.let { i_2.a(it) }
        if (expiresAtSeconds != null && expiresAtSeconds.toLong() <= 0L) {
            brazelog { "Asset from $url has already expired, headers: $downloadedAssetMeta" }
            return null
        }

        // The file URI's path is the downloaded file's absolute path on disk.
        val localPath = Uri.fromFile(downloadedAssetFile)
        if (localPath != null) {
            brazelog(BrazeLogger.Priority.I) { "Downloaded asset from $url to $localPath" }
            return localPath.path
        } else {
            brazelog { "Could not get a local path for the asset downloaded from $url" }
        }
        return null
    }

    private fun getLocalHtmlUrlFromRemoteUrl(directory: File, url: String): String? {
        val localPath = WebContentUtils.getLocalHtmlUrlFromRemoteUrl(directory, url)
        // Both a null result and a blank one become null, so callers check for a single failure
        // value.
        if (localPath.isNullOrBlank()) {
            brazelog { "Could not find a local html path for $url" }
            return null
        }

        brazelog(BrazeLogger.Priority.I) { "Using local html path $localPath for $url" }
        return localPath
    }

    companion object {
        /**
         * Shared instance whose a builds b from the preferences; extractExtension also uses it as
         * the receiver for one log call.
         */
        @JvmField
        val e = ee0()
    }
}
