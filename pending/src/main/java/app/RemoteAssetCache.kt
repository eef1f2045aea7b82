/*
 * Maps remote asset URLs of triggered actions to local files in one asset directory, and downloads
 * assets that are not yet local. The constructor opens a per-key SharedPreferences file and has
 * the companion loader build the URL-to-path map from it. It then resolves the asset directory
 * through a reflective call on the context. getCachedAssetPaths answers only from that map,
 * keeping entries whose files still exist. resolveLocalPath either downloads a file into the
 * directory or looks up an HTML entry there.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.security.CharCursor
import codec.KeySource
import codec.LabelDecoder
import codec.MaskSource
import codec.NonceSource
import codec.PhraseDecoder
import codec.SaltSource
import codec.SeedSource
import codec.SymbolDecoder
import codec.TokenDecoder
import app.security.UnitCodec
import codec.WordDecoder
import com.braze.support.BrazeFileUtils
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.I
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

class RemoteAssetCache(
  context: Context,
  userIdOrApiKey: String,
) {
  @JvmField
  val preferences: SharedPreferences

  /**
   * Built once from preferences by the loader, and only read in this class.
   */
  @JvmField
  val localPathsByUrl: ConcurrentHashMap<String, String>

  /**
   * Records each URL whose cached file getCachedAssetPaths found, in first-found order; finding it
   * again overwrites the path without moving the entry.
   */
  @JvmField
  val cachedPathsByUrl: LinkedHashMap<String, String>

  /**
   * Download target and HTML lookup root for resolveLocalPath.
   */
  @JvmField
  val triggeredAssetDirectory: File

  init {
    // Decodes the preferences name prefix, then appends the user id or API key.
    val prefixKey = (KeySource.get() xor 0xffff84cb.toInt()).toShort()
    val prefixCodePoints = IntArray("".length)
    val prefixCursor = CharCursor("")
    var prefixLength = 0
    while (prefixCursor.hasNext()) {
      val codePoint = prefixCursor.next()
      val unitCodec = UnitCodec.of(codePoint)
      // Each code point is lowered by the key XORed with its index.
      prefixCodePoints[prefixLength] =
        unitCodec.fromCode(unitCodec.toCode(codePoint) - (prefixKey.toInt() xor prefixLength))
      prefixLength++
    }
    // The raw userIdOrApiKey is appended directly, with no cache file suffix helper.
    val preferencesName = StringBuilder(String(prefixCodePoints, 0, prefixLength)).append(userIdOrApiKey).toString()

    // Decodes the name of the class that opens the preferences file.
    val classKey = (MaskSource.get() xor 0x24bc).toShort()
    val classCodePoints = IntArray("".length)
    val classCursor = CharCursor("")
    var classNameLength = 0
    while (classCursor.hasNext()) {
      val codePoint = classCursor.next()
      val unitCodec = UnitCodec.of(codePoint)
      // Each code point is lowered by three times the key plus its index.
      classCodePoints[classNameLength] =
        unitCodec.fromCode(unitCodec.toCode(codePoint) - (classKey + classKey + classKey + classNameLength))
      classNameLength++
    }

    // Opens the preferences file reflectively.
    val receiverClass = Class.forName(String(classCodePoints, 0, classNameLength))
    val parameterTypes = arrayOf<Class<*>>(
      Class.forName(
        LabelDecoder.decode(
          "",
          (KeySource.get() xor 0xffffea2e.toInt()).toShort(),
          (KeySource.get() xor 0xffffc622.toInt()).toShort(),
        ),
      ),
      Int::class.javaPrimitiveType!!,
    )
    // The looked-up method receives the built name and 0 as its int argument.
    val arguments = arrayOf<Any>(preferencesName, 0)
    val preferencesGetter = receiverClass.getMethod(
      TokenDecoder.decode(
        "",
        (SaltSource.get() xor 0xffffc655.toInt()).toShort(),
        (SaltSource.get() xor 0xffffe3a9.toInt()).toShort(),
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
    // Must come after preferences is assigned, because the loader is given that instance.
    localPathsByUrl = loader.loadPaths(preferences)
    cachedPathsByUrl = LinkedHashMap()

    // Resolves the base directory reflectively and appends the decoded asset folder.
    val pathBuilder = StringBuilder()
    val directoryOwnerClass = Class.forName(
      SymbolDecoder.decode(
        "",
        (NonceSource.get() xor 0x6d10).toShort(),
        (NonceSource.get() xor 0x5c21).toShort(),
      ),
    )
    val directoryGetter = directoryOwnerClass.getMethod(
      WordDecoder.decode("", (NonceSource.get() xor 0x7bf6).toShort()),
    )
    val baseDirectory = try {
      directoryGetter.isAccessible = true
      directoryGetter.invoke(context)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    // No separator is inserted between the base directory path and the decoded folder text.
    val directoryPath = pathBuilder.append((baseDirectory as File).path)
      .append(PhraseDecoder.decode("", (SeedSource.get() xor 0xffff85e8.toInt()).toShort()))
      .toString()
    triggeredAssetDirectory = File(directoryPath)
  }

  /**
   * Returns the locally cached paths of the action's assets, keyed by their
   * remote URL. Assets without an existing cached file are skipped. An empty
   * map is returned when the action has no assets.
   */
  fun getCachedAssetPaths(
    triggeredAction: TriggeredAction,
  ): Map<String, String> {
    // The cast throws ClassCastException for actions that are not AssetAwareTriggeredAction.
    if (!(triggeredAction as AssetAwareTriggeredAction).hasAssets) {
      brazelog(message = NoAssetsTriggeredLog(triggeredAction))
      return emptyMap()
    }

    val cachedAssetPaths = mutableMapOf<String, String>()
    triggeredAction.assets().forEach { asset ->
      val localPath = localPathsByUrl[asset.url]
      // A stored path counts only while its file is present, so files deleted since loading are
      // reported as not cached.
      if (localPath != null && File(localPath).exists()) {
        brazelog(message = CachedAssetLog(localPath, asset.url))
        // Found assets are also remembered in cachedPathsByUrl, in addition to the returned map.
        cachedPathsByUrl[asset.url] = localPath
        cachedAssetPaths[asset.url] = localPath
      } else {
        brazelog(W, message = AssetNotCachedLog(asset.url))
      }
    }

    // An action that has assets but none of them cached still returns the empty map, only with a
    // warning.
    if (cachedAssetPaths.isEmpty()) {
      brazelog(W, message = EmptyAssetsLog(triggeredAction))
    }

    return cachedAssetPaths
  }

  /**
   * Returns a local path to the requested asset.
   *
   * HTML assets are looked up in the triggered asset directory; all other
   * assets are downloaded into it.
   *
   * If the asset has expired or it could not be downloaded, null will be returned.
   */
  fun resolveLocalPath(remotePath: RemoteAsset): String? {
    val url = remotePath.url
    // Branches on the enum ordinal, so reordering the asset type constants changes which branch
    // runs: ordinals 1 and 2 download, 0 is looked up as HTML, any other ordinal throws.
    when (remotePath.type.ordinal) {
      1, 2 -> {
        val fileExtension = Ref.ObjectRef<String>()
        fileExtension.element = ""
        val uri = Uri.parse(url)
        if (uri != null) {
          val lastPathSegment = uri.lastPathSegment
          if (!lastPathSegment.isNullOrEmpty()) {
            // The extension keeps its dot and starts at the last one, so a path ending in
            // archive.tar.gz gives .gz and one ending in photo gives none.
            val extensionStart = lastPathSegment.lastIndexOf('.')
            if (extensionStart > -1) {
              fileExtension.element = lastPathSegment.substring(extensionStart)
              loader.brazelog(V, message = LocalAssetExtensionLog(url, fileExtension))
            }
          }
        }
        // The file name is the value of IntentUtils.getRequestCode() followed by the extension;
        // for example, 1234 and .png give 1234.png.
        val downloadedFileName = "${IntentUtils.getRequestCode()}${fileExtension.element}"
        val downloadedFile = try {
          BrazeFileUtils.downloadFileToPath(
            triggeredAssetDirectory.toString(),
            url,
            downloadedFileName,
          )
        } catch (e: Exception) {
          // Any download exception is logged and ends the lookup with null.
          brazelog(E, e, message = DownloadFailedLog(url))
          return null
        }

        val (file, stats) = downloadedFile
        // The expires stat is optional, and without it, or when the conversion yields null, the
        // file is kept; a converted value of zero or less drops the asset.
        val expiration = stats["expires"] as String?
        val expirationDuration = if (expiration == null) null else com.braze.support.i_2.a(expiration)
        if (expirationDuration != null && expirationDuration.toLong() <= 0L) {
          brazelog(message = ExpiredAssetLog(url, stats))
          return null
        }

        // The path of the file URI is returned, not the URI string.
        val assetUri = Uri.fromFile(file)
        if (assetUri != null) {
          brazelog(I, message = AssetLocalUriLog(url, assetUri))
          return assetUri.path
        } else {
          brazelog(message = UriCreationFailedLog(url))
          return null
        }
      }
      0 -> {
        // HTML assets are not downloaded in this branch; a null or blank lookup result gives null.
        val htmlFilePath = WebContentUtils.getLocalHtmlUrlFromRemoteUrl(triggeredAssetDirectory, url)
        return if (htmlFilePath.isNullOrBlank()) {
          brazelog(message = HtmlNotFoundLog(url))
          null
        } else {
          brazelog(I, message = HtmlLocalPathLog(htmlFilePath, url))
          return htmlFilePath
        }
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  companion object {
    /**
     * A single loader shared by every instance; it builds localPathsByUrl and also logs the found
     * extension.
     */
    @JvmField
    val loader = AssetIndexLoader()
  }
}
