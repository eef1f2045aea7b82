/*
 * Records an onboarding flow's progress in local module repositories so it can be completed and
 * synced later. applyFlowConfig creates one entry per configured module, numbered by a shared step
 * counter. The complete, update and set methods then write capture results into those entries.
 * Every repository call is keyed by moduleIndex, so handleTimestamp has to run before the entries
 * for a flow are created or updated. markDelayedOnboardingCompleted finishes the flow, clears the
 * pending subscriptions and resets the step counter for the next flow.
 */
package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.lang.reflect.Method

/**
 * There is one handler per process, reached through the companion's lazy instance, so moduleIndex,
 * stepCounter and disposables are shared by every caller.
 */
@StabilityInferred(parameters = 0)
class DelayedOnboardingHandler {
	/**
	 * This is the position given to the next module entry. Each add*Module call uses it and then
	 * increments it. resetStep puts it back to 0.
	 */
	@Volatile
	private var stepCounter = 0
	/**
	 * Every repository call in this class uses this key, and only handleTimestamp changes it.
	 * Calls made before handleTimestamp use 0.
	 */
	private var moduleIndex: Long = 0

	/**
	 * Holds each fire-and-forget subscription started here. It is cleared in
	 * markDelayedOnboardingCompleted's doFinally, which also disposes any subscriptions still
	 * running at that point.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()
	/**
	 * These repository fields are read from IncodeWelcome once, when the lazy instance is first
	 * created, and never read again afterwards.
	 */
	private val documentScanRepository: DocumentScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.documentScanModuleRepository
	private val delayedOnboardingRepository: DelayedOnboardingRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
	private val idScanRepository: IdScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.idScanModuleRepository
	private val processIdRepository: ProcessIdModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.processIdModuleRepository
	private val selfieScanRepository: SelfieScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.selfieScanModuleRepository
	private val faceMatchRepository: FaceMatchModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.faceMatchModuleRepository

	/**
	 * getModules returns this fixed list. It does not change when a different FlowConfig is passed
	 * to applyFlowConfig.
	 */
	private val modules: List<Modules> = listOf(Modules.ID, Modules.PROCESS_ID, Modules.DOCUMENT_CAPTURE, Modules.SELFIE, Modules.FACE_MATCH)

	companion object {
		// The lazy delegate uses its default synchronized mode, so concurrent first accesses still
		// build only one handler.
		@JvmStatic
		val instance: DelayedOnboardingHandler by lazy { DelayedOnboardingHandler() }

		// These constants are used only by the two string helpers below. They feed the key
		// arguments and the per-character xor mix.
		private const val STRING_KEY = -3345859105504341679L
		private const val KEY_MIX_LONG = -3092611259333762310L
		private const val KEY_MIX_INT = -351689990
		private const val KEY_MIX_CHAR = '\u35bf'

		// 0xd514d671eb09a2fa as a signed long
		private const val CIPHER_MASK = -0x2aeb298e14f65d06L

		// The array is non-null, so decodeMethodName never takes its null branch for this data.
		private val methodNameData: ByteArray? = byteArrayOf()

		// Decodes an obfuscated string literal through reflectively resolved helpers.
		private fun decryptString(encoded: String?, key: Int, out: Array<Any?>) {
			val chars = encoded?.toCharArray()
			val state = StringCipherState()
			val decoded = StringCipherState.decrypt(STRING_KEY xor 0x302514204edeeaaaL, chars, key)
			state.index = 4
			try {
				while (state.index < decoded.size) {
					val position = state.index
					state.offset = position - 4
					// The key char cycles through the first four slots. For example, position 9
					// xors with decoded[1] (9 % 4 = 1) and passes relative 5. Those four slots are
					// never rewritten, because the loop starts at 4.
					val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
					val relative = (position - 4).toLong()
					val cache = ReflectionRegistry.methodCache
					var charMethod = cache[691594898]
					// On a cache miss, the class is resolved from three computed arguments and the
					// method name is built by decodeMethodName. The lookup is then stored for
					// later passes.
					if (charMethod == null) {
						val targetClass = ReflectionRegistry.loadClass(
								(53941 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
								View.resolveSize(0, 0) + 751,
								((android.os.Process.getThreadPriority(0) + 20) shr 6) + 65
						) as Class<*>
						val lengthByte = methodNameData!!.size.toByte()
						val offsetByte = (lengthByte - 4).toByte()
						val nameOut = arrayOfNulls<Any>(1)
						decodeMethodName(lengthByte.toInt(), offsetByte.toInt(), offsetByte, nameOut)
						charMethod = targetClass.getMethod(
								nameOut[0] as String,
								Long::class.javaPrimitiveType,
								Long::class.javaPrimitiveType,
								Long::class.javaPrimitiveType
						)
						cache[691594898] = charMethod
					}
					// The rewrite happens in place, so the result for each position replaces the
					// input char at that same position.
					decoded[position] = (charMethod as Method).invoke(null, mixed, relative, STRING_KEY) as Char
					var advanceMethod = cache[-252687825]
					if (advanceMethod == null) {
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						val targetClass = ReflectionRegistry.loadClass(
								((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
								3208 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
								(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						decodeMethodName(5, 0, 0, nameOut)
						advanceMethod = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
						cache[-252687825] = advanceMethod
					}
					(advanceMethod as Method).invoke(null, state, state)
				}
			} catch (e: Throwable) {
				// Method.invoke wraps exceptions thrown by the target in
				// InvocationTargetException. Rethrowing the cause hands the caller the original
				// exception.
				throw e.cause ?: e
			}
			// The output holds decoded.size - 4 chars, taken from index 4 to the end.
			out[0] = String(decoded, 4, decoded.size - 4)
		}

		// Decodes an obfuscated string literal from a seed, a key table and the encoded characters.
		private fun decryptKeyedString(shift: Int, seed: String?, encoded: String?, table: String?, mask: Char, out: Array<Any?>) {
			val tableChars = table?.toCharArray()
			val encodedChars = encoded?.toCharArray()
			val seedChars = seed?.toCharArray()
			val state = KeyStreamState()
			val seedCopy = CharArray(seedChars!!.size)
			val tableCopy = CharArray(tableChars!!.size)
			System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
			System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
			// Callers pass different shift and mask values, so the same seed and table produce
			// different streams for different callers.
			seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
			tableCopy[2] = (tableCopy[2].code + shift).toChar()
			val result = CharArray(encodedChars!!.size)
			state.index = 0
			try {
				while (state.index < result.size) {
					val cache = ReflectionRegistry.methodCache
					var firstIndexMethod = cache[2098027967]
					if (firstIndexMethod == null) {
						val uptimeMillis = SystemClock.uptimeMillis()
						val targetClass = ReflectionRegistry.loadClass(
								(20883 - TextUtils.indexOf("", "", 0)).toChar(),
								View.resolveSizeAndState(0, 0, 0) + 1460,
								35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						decodeMethodName(1, 0, 0, nameOut)
						firstIndexMethod = targetClass.getMethod(nameOut[0] as String, Any::class.java)
						cache[2098027967] = firstIndexMethod
					}
					val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int
					var secondIndexMethod = cache[445522824]
					if (secondIndexMethod == null) {
						val targetClass = ReflectionRegistry.loadClass(
								(TextUtils.lastIndexOf("", '0', 0, 0) + 52232).toChar(),
								(ViewConfiguration.getKeyRepeatDelay() shr 16) + 1427,
								33 - Drawable.resolveOpacity(0, 0)
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						decodeMethodName(0, 0, 0, nameOut)
						secondIndexMethod = targetClass.getMethod(nameOut[0] as String, Any::class.java)
						cache[445522824] = secondIndexMethod
					}
					val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int
					// The index % 4 lookup means the seed needs at least four chars. For example,
					// state.index 6 reads seedCopy[2].
					val seedProduct = seedCopy[state.index % 4].code * 32718
					val tableChar = tableCopy[firstIndex]
					var stepMethod = cache[353839383]
					if (stepMethod == null) {
						val targetClass = ReflectionRegistry.loadClass(
								ExpandableListView.getPackedPositionType(0L).toChar(),
								96 - (ViewConfiguration.getLongPressTimeout() shr 16),
								56 - (ViewConfiguration.getTapTimeout() shr 16)
						) as Class<*>
						stepMethod = targetClass.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						cache[353839383] = stepMethod
					}
					(stepMethod as Method).invoke(null, state, seedProduct, tableChar.code)
					// firstIndex is read again here, and tableCopy has not been changed since the
					// previous read. So secondTableChar equals tableChar.
					val secondProduct = seedCopy[secondIndex].code * 32718
					val secondTableChar = tableCopy[firstIndex]
					var mixMethod = cache[-1751775216]
					if (mixMethod == null) {
						val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
						val targetClass = ReflectionRegistry.loadClass(
								(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
								3239 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
								(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 31
						) as Class<*>
						val nameOut = arrayOfNulls<Any>(1)
						decodeMethodName(54, 0, 0, nameOut)
						mixMethod = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						cache[-1751775216] = mixMethod
					}
					val mixedChar = (mixMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char
					// Both copies change at every position, so each output char depends on all the
					// steps before it. Positions cannot be decoded out of order.
					tableCopy[secondIndex] = mixedChar
					seedCopy[secondIndex] = state.current
					val current = seedCopy[secondIndex]
					val position = state.index
					// The three constant xor terms are the same at every position, so they fold
					// into one fixed value applied on top of the key-stream char.
					result[position] = ((current.code xor encodedChars[position].code).toLong()
							xor (KEY_MIX_LONG xor CIPHER_MASK)
							xor (KEY_MIX_INT.toLong() xor CIPHER_MASK).toInt().toLong()
							xor (KEY_MIX_CHAR.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
					// Unlike decryptString, this loop advances its own index here.
					state.index = position + 1
				}
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			out[0] = String(result)
		}

		// Builds a reflected method name from the embedded byte data.
		private fun decodeMethodName(start: Int, offset: Int, lengthSeed: Byte, out: Array<Any?>) {
			val data = methodNameData
			var value = 120 - start
			var index = 4 - offset * 2
			val length = 1 - lengthSeed * 4
			val bytes = ByteArray(length)
			var position = -1
			val last = length - 1
			// In the null case, index is shifted by one and the starting value is raised by last.
			if (data == null) {
				index++
				value += last
			}
			while (true) {
				position++
				bytes[position] = value.toByte()
				if (position == last) {
					// ISO-8859-1 maps each byte to exactly one char, so the name has one char per
					// generated byte.
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				val next = data!![index]
				index++
				value += next
			}
		}
	}

	/**
	 * Both of these return an unsubscribed Completable, so nothing happens until the caller
	 * subscribes.
	 */
	fun getScreenSettings(): Completable = delayedOnboardingRepository.getScreenSettings()

	fun loadDelayedOnboarding(): Completable = delayedOnboardingRepository.loadDelayedOnboarding()

	/**
	 * This makes the next flow's module entries start again at step 0.
	 */
	fun resetStep() {
		stepCounter = 0
	}

	fun getModules(): List<Modules> = modules

	/**
	 * There is no observeOn, so the success log and error log run on the io scheduler. The other
	 * complete methods deliver on the main thread.
	 */
	fun completeDocumentScan(file: File, documentType: DocumentType, faceScanFramesCount: String) {
		disposables.add(
				documentScanRepository.markDocumentScanCompleted(moduleIndex, file, documentType, faceScanFramesCount)
						.subscribeOn(Schedulers.io())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptString("", -TextUtils.lastIndexOf("", '0', 0, 0), out)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
	}

	/**
	 * Updates the ID scan record for the current moduleIndex. It logs on success and logs the
	 * error on failure.
	 */
	fun completeOrUpdateIdScan(
			userHash: String?,
			email: String,
			userEnteredData: Boolean,
			validationPhase: ValidationPhase
	) {
		disposables.add(
				idScanRepository.completeOrUpdateIdScan(moduleIndex, userHash, email, userEnteredData, validationPhase)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptString("", -TextUtils.indexOf("", '0'), out)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
	}

	/**
	 * Stores the chosen ID type on the current moduleIndex's ID scan record.
	 */
	fun setIdType(idType: IdScan.IdType) {
		disposables.add(
				idScanRepository.setIdType(moduleIndex, idType)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptString("", 1 - TextUtils.indexOf("", "", 0, 0), out)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
	}

	/**
	 * The flow and session configs are stored first. Success is then passed to
	 * DelayedOnboardingHandlerCreateDelayedOnboardingEntry1 together with this handler and
	 * flowConfig.
	 */
	fun createDelayedOnboardingEntry(sessionConfig: SessionConfig, flowConfig: FlowConfig) {
		disposables.add(
				delayedOnboardingRepository.setDelayedOnboarding(flowConfig, sessionConfig)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								DelayedOnboardingHandlerCreateDelayedOnboardingEntry1(this, flowConfig)::invoke,
								Timber::e
						)
		)
	}

	/**
	 * Marks the face-match entry of the current moduleIndex as completed.
	 */
	fun completeFaceMatch() {
		disposables.add(
				faceMatchRepository.markFaceMatchCompleted(moduleIndex)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptString("", TextUtils.getCapsMode("", 0, 0) + 1, out)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
	}

	/**
	 * Errors go to DelayedOnboardingHandlerCompleteProcessId2 rather than straight to Timber.
	 */
	fun completeProcessId() {
		disposables.add(
				processIdRepository.markProcessIdCompleted(moduleIndex)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptString("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16), out)
									Timber.d((out[0] as String).intern())
								},
								DelayedOnboardingHandlerCompleteProcessId2::invoke
						)
		)
	}

	/**
	 * resetStep at the end runs as soon as the subscription starts, before the repository
	 * finishes. doFinally clears the disposables on both success and error, and this cancels every
	 * other pending subscription of the handler.
	 */
	fun markDelayedOnboardingCompleted() {
		disposables.add(
				delayedOnboardingRepository.markDelayedOnboardingCompleted(moduleIndex)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doFinally { disposables.clear() }
						.subscribe(
								{
									// The sign of the minimum volume (1, 0 or -1) becomes the
									// shift argument of the decode call.
									val minVolume = AudioTrack.getMinVolume()
									val out = arrayOfNulls<Any>(1)
									decryptKeyedString(
											if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
											"",
											"",
											"",
											(Color.blue(0) + 47354).toChar(),
											out
									)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
		resetStep()
	}

	/** After a sync, the files of the sent captures are deleted. */
	fun onSyncFinished(): Completable = delayedOnboardingRepository.cleanupSyncedFiles()

	/**
	 * Success is ignored and failures are only logged. With no observeOn, both callbacks run on
	 * the io scheduler.
	 */
	fun saveSessionConfig(deviceId: String, sessionConfigEntity: SessionConfigEntity) {
		disposables.add(
				delayedOnboardingRepository.updateSessionConfig(deviceId, sessionConfigEntity)
						.subscribeOn(Schedulers.io())
						.subscribe({}, { Timber.e(it) })
		)
	}

	/**
	 * Nothing runs until the result is subscribed. On subscription, a file path is created through
	 * the repository and the bitmap is saved into that file's parent directory under its name. The
	 * selfie entry then gets the returned file's path. No scheduler is set here, so the caller
	 * decides which threads are used. moduleIndex is read when the flatMap runs, not when this
	 * method is called.
	 */
	fun completeSelfieScan(bitmap: Bitmap, motionUrl: Map<String, Float>?): Completable = Single
			.fromCallable {
				val out = arrayOfNulls<Any>(1)
				decryptKeyedString(
						(ViewConfiguration.getJumpTapTimeout() shr 16) - 205216918,
						"",
						"",
						"",
						(TextUtils.indexOf("", '0') + 30796).toChar(),
						out
				)
				delayedOnboardingRepository.createFile((out[0] as String).intern()).let { BitmapUtils.saveBitmapToFile(bitmap, it.parentFile, it.name) }
			}
			.flatMapCompletable { file ->
				selfieScanRepository.completeSelfieScan(moduleIndex, file.absolutePath, motionUrl)}

	/**
	 * The new key applies to every later repository call. Call this before applyFlowConfig so the
	 * new entries are stored under it.
	 */
	internal fun handleTimestamp(newModuleIndex: Long) { moduleIndex = newModuleIndex }

	internal fun applyFlowConfig(flowConfig: FlowConfig) = setModules(flowConfig)

	/**
	 * flatMapCompletable calls the mapper in emission order, so the stepCounter++ calls happen in
	 * allModules order. For example, [IdScan, SelfieScan, FaceMatch] with the counter at 0 get
	 * steps 0, 1 and 2. Unknown module types complete without using a step. The counter is not
	 * reset here, so a second call continues the numbering. For FaceMatch, the match type is set
	 * only after its entry has been created.
	 */
	private fun setModules(flowConfig: FlowConfig) {
		disposables.add(
				Observable.fromIterable(flowConfig.allModules)
						.flatMapCompletable { module ->
							when (module) {
								is IdScan -> addIdScanModule(module)
								is ProcessId -> addProcessIdModule()
								is DocumentScan -> addDocumentScanModule()
								is SelfieScan -> addSelfieScanModule()
								is FaceMatch -> addFaceMatchModule().andThen(faceMatchRepository.setMatchType(moduleIndex, module.processId))
								else -> Completable.complete()
							}
						}
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								{
									val out = arrayOfNulls<Any>(1)
									decryptKeyedString(
											View.resolveSize(0, 0),
											"",
											"",
											"",
											(KeyEvent.keyCodeFromString("") + 60057).toChar(),
											out
									)
									Timber.d((out[0] as String).intern())
								},
								{ Timber.e(it) }
						)
		)
	}

	/**
	 * Each add helper reads and increments stepCounter when it is called, which is when the
	 * Completable is built, not when it is subscribed.
	 */
	private fun addIdScanModule(idScan: IdScan): Completable =
			idScanRepository.addModule(moduleIndex, idScan.scanStep, stepCounter++, idScan.idCategory)

	private fun addProcessIdModule(): Completable =
			processIdRepository.createEmptyProcessIdEntry(moduleIndex, stepCounter++)

	private fun addDocumentScanModule(): Completable =
			documentScanRepository.createEmptyDocumentScanEntry(moduleIndex, stepCounter++)

	private fun addSelfieScanModule(): Completable =
			selfieScanRepository.addModule(moduleIndex, stepCounter++)

	private fun addFaceMatchModule(): Completable =
			faceMatchRepository.createEmptyFaceMatchEntry(moduleIndex, stepCounter++)
}
