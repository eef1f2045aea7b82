/*
 * Turns a snapshot of an installed package into an AppReport message holding package metadata,
 * permissions with their granted state, task affinities, hex signatures, component export data and
 * file digests. toReport fills one report builder in a single pass. It opens the package archive
 * through reflection, using class and member names decoded at runtime by the decoding package.
 * Each entry whose extension matches a decoded term is hashed through fileInfoFor, and when none
 * match it walks the archive's directory instead. Entry and file digests are streamed through
 * digestHex, which returns lowercase hex, while withLists makes a copy with new component lists.
 */
package apps

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Debug
import app.cache.lifecycle.Md5FileHasher
import decoding.CharCodec
import decoding.CharDecoder
import decoding.CodePointCursor
import decoding.KeySeed
import decoding.KeyTable
import decoding.LabelDecoder
import decoding.LiteralDecoder
import decoding.MaskSeed
import decoding.MixSeed
import decoding.OffsetSeed
import decoding.PadSeed
import decoding.PhraseDecoder
import decoding.SaltSeed
import decoding.ShiftSeed
import decoding.StringDecoder
import decoding.SymbolDecoder
import decoding.TermDecoder
import decoding.TextDecoder
import decoding.TokenDecoder
import decoding.WordDecoder
import decoding.XorSeed
import proto.AffinityMessage
import proto.AppInfoMessage
import proto.AppReport
import proto.ComponentMessage
import proto.NamedDigest as FileDigest
import inspection.InstallType as InstallerType
import proto.PermissionMessage
import proto.ServiceMessage
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** App info */
data class App(
    val packageName: String,
    val lastUpdateTime: Long,
    val firstInstallTime: Long,
    val internalVersion: String,
    val installerPackageName: String,
    val version: String,
    val taskAffinities: List<String>,
    val permissions: List<Permission>,
    val activities: List<Component>,
    val receivers: List<Component>,
    val services: List<ServiceComponent>,
    val applicationInfo: ApplicationDetails,
    val signatures: List<Signature>,
    val installerType: InstallerType
) {
    /**
     * Every step runs inside one builder apply block, so each call sets a field on the same
     * builder and the message is built only once at the end. The archive is opened and scanned on
     * every call, so the cost grows with the package's size.
     */
    fun toReport(): AppReport {
        return AppReport.newBuilder().apply {
            // The uid comes from applicationInfo, not from a field of App itself.
            uid(applicationInfo.uid)
            pkg(packageName)
            lastUpdated(lastUpdateTime)
            installTime(firstInstallTime)
            id(internalVersion)
            issues()
            // Only the SYSTEM install type counts as a system app; any other InstallerType value
            // reports false.
            system(installerType == InstallerType.SYSTEM)
            // This reads whether a debugger is attached to the process building the report at call
            // time, not a property of the described package.
            debugger(Debug.isDebuggerConnected())
            installer(installerPackageName)
            ver(version)
            application(AppInfoMessage.newBuilder().setAppInfo(applicationInfo.appInfo).build())
            projections(applicationInfo.projections)
            // A permission counts as granted only when the REQUESTED_PERMISSION_GRANTED bit is set
            // in its flags, so flags of 0 give false. In the chain below, each signature becomes a
            // lowercase hex string with two digits per byte. distinct then drops repeated
            // signatures and keeps the first occurrence, so two identical certificates yield one
            // string.
            permissions(
                permissions.map { perm ->
                    PermissionMessage.newBuilder()
                        .setName(perm.name)
                        .setGranted((perm.flags and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)
                        .build()
                }
            )
                .taskAffinities(
                    taskAffinities.map { aff -> AffinityMessage.newBuilder().applyDefaults().setName(aff).build() }
                )
                .setSignatures(
                    signatures
                        .asSequence()
                        .mapNotNull { signature -> signature.toByteArray() }
                        .map { bytes -> bytes.joinToString("") { "%02x".format(it) } }
                        .distinct()
                        .toList()
                )
            // Component lists are set only when non-empty, so a package with no activities leaves
            // that field unset instead of holding an empty list; receivers and services follow the
            // same rule.
            if (activities.isNotEmpty()) {
                activities(
                    activities.map { a ->
                        ComponentMessage.newBuilder()
                            .setName(a.name)
                            .setExported(a.exported)
                            .setPermission(a.permission)
                            .build()
                    }
                )
            }
            if (receivers.isNotEmpty()) {
                receivers(
                    receivers.map { r ->
                        ComponentMessage.newBuilder()
                            .setName(r.name)
                            .setExported(r.exported)
                            .setPermission(r.permission)
                            .build()
                    }
                )
            }
            if (services.isNotEmpty()) {
                services(
                    services.map { s ->
                        ServiceMessage.newBuilder()
                            .setName(s.name)
                            .setExported(s.exported)
                            .setPermission(s.permission)
                            .build()
                    }
                )
            }
            // sourceDir is the archive path used both to open the archive here and for the
            // whole-file MD5 at the end.
            val apk = applicationInfo.sourceDir
            // decode the hidden literal code point by code point
            val zipShift = (MixSeed.value() xor 0x2f77).toShort()
            // The buffer is sized to the source's char count, which is never less than its
            // code-point count, so it cannot overflow; only the first zipCount slots go into the
            // string.
            val zipCodes = IntArray("".length)
            val zipCursor = CodePointCursor("")
            var zipCount = 0
            while (zipCursor.hasMore()) {
                val code = zipCursor.nextCode()
                val codec = CharCodec.forCode(code)
                zipCodes[zipCount] = codec.fromIndex(zipShift + zipShift + zipCount + codec.toIndex(code))
                zipCount++
            }
            val zipClassName = String(zipCodes, 0, zipCount)
            // files is null when opening fails with SecurityException or IOException, which skips
            // the entry scan and the directory fallback but not the final archive digest. Other
            // failures, such as a class or constructor that cannot be found or a failed cast,
            // propagate out of toReport.
            val files = try {
                val zipClass = Class.forName(zipClassName)
                val constructor = zipClass.getConstructor(
                    Class.forName(CharDecoder.decode("", (SaltSeed.value() xor 0xffff849b.toInt()).toShort()))
                )
                (try {
                    constructor.isAccessible = true
                    constructor.newInstance(apk)
                } catch (ite: InvocationTargetException) {
                    // Unwrapping rethrows the constructor's own exception, so an IOException from
                    // opening the archive reaches the catch below and becomes null.
                    throw ite.cause!!
                }) as ZipFile
            } catch (e: SecurityException) {
                null
            } catch (e: IOException) {
                null
            }
            if (files != null) {
                // use closes the archive after both the entry scan and the directory fallback,
                // even if either throws.
                files.use { zip ->
                    val entriesClass = Class.forName(
                        LabelDecoder.decode(
                            "",
                            (SaltSeed.value() xor 0xffff91ce.toInt()).toShort(),
                            (SaltSeed.value() xor 0xffff86d5.toInt()).toShort()
                        )
                    )
                    // decode the hidden literal code point by code point
                    val entriesShift = (MaskSeed.value() xor 0x68b3).toShort()
                    val entriesCodes = IntArray("".length)
                    val entriesCursor = CodePointCursor("")
                    var entriesCount = 0
                    while (entriesCursor.hasMore()) {
                        val code = entriesCursor.nextCode()
                        val codec = CharCodec.forCode(code)
                        // This decoder subtracts instead of adding: slot n moves back by
                        // entriesShift + n.
                        entriesCodes[entriesCount] = codec.fromIndex(codec.toIndex(code) - (entriesShift + entriesCount))
                        entriesCount++
                    }
                    val entriesMethod = entriesClass.getMethod(String(entriesCodes, 0, entriesCount))
                    val entries = (try {
                        entriesMethod.isAccessible = true
                        entriesMethod.invoke(zip)
                    } catch (ite: InvocationTargetException) {
                        throw ite.cause!!
                    }) as Enumeration<*>
                    // Kotlin's Enumeration iterator extension lets the loop walk the result of the
                    // reflective call. Each element is cast to ZipEntry, so any other element type
                    // throws ClassCastException.
                    for (element in entries) {
                        val entry = element as ZipEntry
                        // The entry class and its name method are looked up and decoded again for
                        // every entry.
                        val entryClass = Class.forName(TextDecoder.unwrap("", (MixSeed.value() xor 0x1ae0).toShort()))
                        val nameMethod = entryClass.getMethod(
                            LabelDecoder.unwrap(
                                "",
                                (ShiftSeed.value() xor 0xffffa93c.toInt()).toShort(),
                                (ShiftSeed.value() xor 0xffffc4aa.toInt()).toShort()
                            )
                        )
                        val fileName = (try {
                            nameMethod.isAccessible = true
                            nameMethod.invoke(entry)
                        } catch (ite: InvocationTargetException) {
                            throw ite.cause!!
                        }) as String
                        // The extension is the text after the last dot, or empty when there is no
                        // dot; for example "lib/x.y.z" yields "z".
                        val ext = fileName.substringAfterLast('.', "")
                        if (ext == TermDecoder.decode(
                                "",
                                (OffsetSeed.value() xor 0x6fb2).toShort(),
                                (OffsetSeed.value() xor 0x56e).toShort()
                            )
                        ) {
                            // Each matching entry adds one digest record, in the order the archive
                            // enumerates them.
                            dex(fileInfoFor(zip, entry))
                        }
                    }

                    // nothing found inside the archive: look at the files next to it
                    if (dexCount() == 0) {
                        // The fallback runs only when no entry matched, and a path with no parent
                        // directory skips it entirely.
                        val root = File(apk).parentFile
                        if (root != null) {
                            // walkTopDown descends into subdirectories as well; only regular files
                            // are kept.
                            val candidates = try {
                                root.walkTopDown().filter { it.isFile }
                            } catch (e: SecurityException) {
                                emptySequence()
                            }
                            for (file in candidates) {
                                // Files are matched against a separately decoded term, not the one
                                // used for archive entries.
                                if (file.extension == TextDecoder.decode("", (PadSeed.value() xor 0x4434).toShort())) {
                                    val dexInfo = file.inputStream().use { fis ->
                                        val builder = FileDigest.newBuilder().setName(file.name)
                                        // decode the hidden literal code point by code point
                                        val algShift = (XorSeed.value() xor 0xffffdc43.toInt()).toShort()
                                        val algCodes = IntArray("".length)
                                        val algCursor = CodePointCursor("")
                                        var algCount = 0
                                        while (algCursor.hasMore()) {
                                            val code = algCursor.nextCode()
                                            val codec = CharCodec.forCode(code)
                                            // Here the shift is XORed with the position rather
                                            // than added: with a shift of 5, slots 0, 1 and 2 move
                                            // back by 5, 4 and 7.
                                            algCodes[algCount] = codec.fromIndex(codec.toIndex(code) - (algShift.toInt() xor algCount))
                                            algCount++
                                        }
                                        // The record is named by the bare file name, without its
                                        // directory, and the stream is closed by use once hashed.
                                        builder.setDigest(digestHex(fis, String(algCodes, 0, algCount))).build()
                                    }
                                    dex(dexInfo)
                                }
                            }
                        }
                    }
                }
            }
            // One more record is added last, whether or not the archive opened. It holds the
            // lowercase MD5 of the whole archive, or an empty digest when Md5FileHasher returns
            // null.
            dex(
                FileDigest.newBuilder()
                    .setName(StringDecoder.decode("", (ShiftSeed.value() xor 0xffff8c31.toInt()).toShort()))
                    .setDigest(Md5FileHasher.md5OfFile(apk)?.lowercase() ?: "")
                    .build()
            )
        }.build()
    }

    companion object {
        /**
         * Builds the name and digest record of an archive entry.
         */
        @JvmStatic
        fun fileInfoFor(
            file: ZipFile,
            entry: ZipEntry
        ): FileDigest {
            // The entry name is read through reflective calls whose class and method names are
            // decoded at runtime. It is then shortened, stripped of a decoded suffix and paired
            // with a digest of the entry's contents.
            val entryClass = Class.forName(TextDecoder.decode("", (KeySeed.value() xor 0xffffb36e.toInt()).toShort()))
            val entryNameMethod = entryClass.getMethod(LiteralDecoder.decode("", (MaskSeed.value() xor 0xc7c).toShort()))
            val entryName = (try {
                entryNameMethod.isAccessible = true
                entryNameMethod.invoke(entry)
            } catch (ite: InvocationTargetException) {
                throw ite.cause!!
            }) as String
            // The split point is the last File.pathSeparator in the name, and -1 means it was not
            // found.
            val slash = entryName.lastIndexOf(File.pathSeparator)
            val clean = when {
                // The index comes from the first name but is applied to the string returned by a
                // second decoded method. That string must be long enough, or substring throws
                // StringIndexOutOfBoundsException.
                slash >= 0 -> {
                    val nameClass = Class.forName(StringDecoder.decode("", (ShiftSeed.value() xor 0xffff8336.toInt()).toShort()))
                    // decode the hidden literal code point by code point
                    val shift = (SaltSeed.value() xor 0xffff96f2.toInt()).toShort()
                    val offset = (SaltSeed.value() xor 0xffffabc6.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CodePointCursor("")
                    var count = 0
                    while (cursor.hasMore()) {
                        val code = cursor.nextCode()
                        val codec = CharCodec.forCode(code)
                        // Slot n moves back by shift + n and then forward by offset before being
                        // mapped back.
                        codes[count] = codec.fromIndex(codec.toIndex(code) - (shift + count) + offset)
                        count++
                    }
                    val nameMethod = nameClass.getMethod(String(codes, 0, count))
                    val afterSlash = (try {
                        nameMethod.isAccessible = true
                        nameMethod.invoke(entry)
                    } catch (ite: InvocationTargetException) {
                        throw ite.cause!!
                    }) as String
                    afterSlash.substring(slash + 1)
                }
                else -> {
                    // Without a separator, a third decoded class and method pair supplies the
                    // name, which is used whole.
                    val nameClass = Class.forName(
                        CharDecoder.decodeWithKeys(
                            "",
                            (XorSeed.value() xor 0xfffff077.toInt()).toShort(),
                            (XorSeed.value() xor 0xffffc0ee.toInt()).toShort()
                        )
                    )
                    val nameMethod = nameClass.getMethod(
                        SymbolDecoder.decode(
                            "",
                            (SaltSeed.value() xor 0xffffecd4.toInt()).toShort(),
                            (SaltSeed.value() xor 0xffff8f30.toInt()).toShort()
                        )
                    )
                    (try {
                        nameMethod.isAccessible = true
                        nameMethod.invoke(entry)
                    } catch (ite: InvocationTargetException) {
                        throw ite.cause!!
                    }) as String
                }
            }

            val base = run {
                val idx = clean.lastIndexOf(
                    TokenDecoder.decodeWithKeys(
                        "",
                        (PadSeed.value() xor 0x774d).toShort(),
                        (PadSeed.value() xor 0x7246).toShort()
                    )
                )
                // The suffix is cut only when it starts after position 0 and at least three
                // characters run from its start to the end. For a 10-character name, a match at 7
                // keeps the first 7 characters, while a match at 8 or at 0 keeps the whole name.
                if (idx > 0 && idx + 2 < clean.length) clean.substring(0, idx) else clean
            }
            val builder = FileDigest.newBuilder().setName(base)

            // decode the hidden literal code point by code point
            val tableShift = (MaskSeed.value() xor 0x6ab9).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = CharCodec.forCode(code)
                // Keys are cycled by position, so a 4-key table reuses key 0 at slot 4. The table
                // must not be empty while the source has code points, because count % 0 throws
                // ArithmeticException.
                codes[count] = codec.fromIndex(
                    codec.toIndex(code) - (KeyTable.keys[count % KeyTable.keys.size] xor (tableShift + count))
                )
                count++
            }
            val zipClass = Class.forName(String(codes, 0, count))
            val paramType = Class.forName(WordDecoder.decode("", (MixSeed.value() xor 0x3ef8).toShort()))
            val streamMethod = zipClass.getMethod(TokenDecoder.decode("", (MaskSeed.value() xor 0x4756).toShort()), paramType)
            val stream = (try {
                streamMethod.isAccessible = true
                // The stream method is called on the open ZipFile with the entry as its single
                // argument, so it reads that entry's contents.
                streamMethod.invoke(file, entry)
            } catch (ite: InvocationTargetException) {
                throw ite.cause!!
            }) as InputStream

            // use closes the entry stream once hashing finishes or fails.
            val digest = stream.use { input ->
                digestHex(
                    input,
                    PhraseDecoder.decode(
                        "",
                        (KeySeed.value() xor 0xffffde36.toInt()).toShort(),
                        (KeySeed.value() xor 0xffff9bbf.toInt()).toShort()
                    )
                )
            }

            return builder
                .setDigest(digest)
                .build()
        }

        private fun digestHex(input: InputStream, algorithm: String): String {
            // getInstance throws NoSuchAlgorithmException for an unknown algorithm name, and the
            // exception propagates to the caller.
            val md = MessageDigest.getInstance(algorithm)
            // The stream is read in 16 KiB chunks, so memory use stays fixed whatever the entry's
            // size.
            val buf = ByteArray(16 * 1024)
            while (true) {
                val read = input.read(buf)
                // InputStream.read returns -1 at end of stream; a 0 also ends the loop, though it
                // cannot occur with a non-empty buffer.
                if (read <= 0) break
                md.update(buf, 0, read)
            }
            // Each digest byte becomes two lowercase hex digits, so a 16-byte digest yields a
            // 32-character string.
            return md.digest().joinToString(separator = "") { b -> "%02x".format(b) }
        }

        @JvmStatic
        fun withLists(
            app: App,
            activities: List<Component>,
            receivers: List<Component>,
            services: List<ServiceComponent>
        ): App {
            // copy returns a new App with the three component lists replaced and all other fields,
            // signatures included, carried over; the passed app is unchanged.
            return app.copy(
                activities = activities,
                receivers = receivers,
                services = services
            )
        }
    }
}
