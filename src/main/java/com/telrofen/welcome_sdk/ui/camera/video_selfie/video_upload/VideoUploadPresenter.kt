/*
 * Runs the video selfie upload as a chain of three steps: concatenate the recorded clips into one
 * file, request an upload URL from the repository, then upload the file to that URL. Each step
 * works on the io scheduler and reports back on the main thread, and the URL and upload steps
 * record themselves in currentStep, so a later uploadVideo call resumes at the last step begun.
 * Failures are logged as events and shown through the view, and startNextStep gets false when the
 * flow gives up. All subscriptions live in one CompositeDisposable that onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

@StabilityInferred(parameters = 0)
class VideoUploadPresenter @Inject constructor(
  private val repository: IncodeWelcomeRepository,
  private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

  /**
   * Number of non-network URL generation failures after which the view is told to move on with
   * false.
   */
  private val retryLimit = 3
  /**
   * Counts only non-connectivity failures of generateVideoSelfieUrl and is never reset, so it
   * accumulates across retries made through uploadVideo.
   */
  private var retryCounter = 0
  /**
   * Stays null until concatenation succeeds, then feeds both the metadata event and the upload.
   */
  private var videoFile: File? = null
  private var generatedVideoUrl: String? = null
  private val disposables = CompositeDisposable()

  /**
   * Starts at CONCAT_VIDEOS and is advanced only by generateVideoSelfieUrl and uploadVideoToUrl.
   */
  private var currentStep = VideoUploadStep.CONCAT_VIDEOS

  /**
   * The inverted flag is passed to the metadata events, so true reports the video as having no
   * audio.
   */
  var isAudioDisabled = false

  private fun showNoNetworkMessage() {
    view.showNetworkError()
  }

  private fun concatVideos() {
    disposables.add(
      AudioVideoUtils.concatVideos(repository)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The file must be stored before URL generation, because that step's metadata event
          // pairs it with the URL response.
          videoFile = it
          generateVideoSelfieUrl()
        }) {
          // A concatenation failure ends the flow at once, with no retry counting and no special
          // handling of connectivity errors.
          sendVideoUploadErrorEvent(it)
          view.startNextStep(false)
          view.showError(false)
        }
    )
  }

  private fun uploadVideoToUrl() {
    currentStep = VideoUploadStep.UPLOAD_VIDEO
    disposables.add(
      repository.uploadVideo(generatedVideoUrl, videoFile)
        .toObservable()
        .doOnNext {
          // Sent from the io thread when the upload emits, before the main-thread subscriber runs.
          EventUtils.sendEvent(
            repository, Event.VIDEO_SELFIE_VIDEO_UPLOADED, Modules.VIDEO_ONBOARDING,
            repository.currentScreenName
          )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          view.startNextStep(true)
        }) {
          when (it) {
            is NoConnectivityException -> {
              // Connectivity errors send no error event, and currentStep stays UPLOAD_VIDEO, so a
              // retry through uploadVideo repeats only the upload.
              showNoNetworkMessage()
            }
            else -> {
              sendVideoUploadErrorEvent(it)
              view.showError()
            }
          }
        }
    )
  }

  private fun generateVideoSelfieUrl() {
    currentStep = VideoUploadStep.GENERATE_URL
    disposables.add(
      repository.generateVideoSelfieUrl()
        .doOnNext {
          EventUtils.sendVideoUploadMetadataEvents(
            repository, Pair(videoFile, it),
            isAudioDisabled.not()
          )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Stored before the upload starts, because uploadVideoToUrl reads generatedVideoUrl.
          generatedVideoUrl = it.url
          uploadVideoToUrl()
        }) {
          when (it) {
            is NoConnectivityException -> {
              showNoNetworkMessage()
            }
            else -> {
              sendVideoUploadErrorEvent(it)
              // With retryLimit 3, the first two failures only show the error, and the third also
              // calls startNextStep(false).
              retryCounter++
              if (retryCounter == retryLimit)
                view.startNextStep(false)
              view.showError()
            }
          }
        }
    )
  }

  private fun sendVideoUploadErrorEvent(error: Throwable) {
    Timber.e(error)
    // Sends the current screen name, and uses the full stack trace as the error message.
    EventUtils.sendEvent(
      repository, Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR, Modules.VIDEO_ONBOARDING,
      hashMapOf(
        EventValues.SCREEN_NAME.value to repository.currentScreenName.name,
        EventValues.ERROR_MESSAGE.value to error.stackTraceToString(),
      )
    )
  }

  override fun onDestroy() {
    // Disposes every pending step so that no callback reaches the view after destruction.
    disposables.clear()
  }

  override fun publishResult(videoSelfieResult: VideoSelfieResult) {
    // Reports the screen as closed before handing the result to the shared instance's
    // videoSelfieBus.
    EventUtils.sendScreenClosed(
      repository,
      ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD,
      Modules.VIDEO_ONBOARDING
    )
    IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
  }

  override fun uploadVideo() {
    // Logs a decoded prefix followed by the step about to run.
    Timber.d("${decryptString(0, 33, 22684.toChar()).intern()}${currentStep.name}")
    when (currentStep) {
      VideoUploadStep.CONCAT_VIDEOS -> {
        concatVideos()
      }
      VideoUploadStep.GENERATE_URL -> generateVideoSelfieUrl()
      VideoUploadStep.UPLOAD_VIDEO -> uploadVideoToUrl()
      else -> {}
    }
  }

  companion object {
    private val encodedNameBytes = byteArrayOf()
    private const val nameByteSeed = 59
    private val encodedChars = charArrayOf()
    private const val charKey = -8489573257873254791L

    // Decodes an obfuscated string through reflective helpers whose methods are cached in LayoutInfo.
    private fun decryptString(offset: Int, length: Int, key: Char): String {
      try {
        // The loop index is kept in state, and advance moves it on between iterations through a
        // reflected call.
        val state = DecryptionState()
        val values = LongArray(length)
        state.index = 0
        while (state.index < length) {
          val position = state.index
          val encoded = encodedChars[offset + position]
          // Each character needs two reflected calls: the first maps the stored char code to a
          // long, and the second combines that long with the position, charKey and the key
          // argument.
          val charValue = cachedMethod(
            -764543712, 0.toChar(), 2089, 30,
            nameByteSeed and 7, (nameByteSeed and 7) - 3,
            Int::class.javaPrimitiveType!!
          ).invoke(null, encoded.code) as Long
          val longType = Long::class.javaPrimitiveType!!
          values[position] = cachedMethod(
            1338015595, 41959.toChar(), 2251, 29,
            nameByteSeed and 6, (nameByteSeed and 6) - 2,
            longType, longType, longType, Int::class.javaPrimitiveType!!
          ).invoke(null, charValue, position.toLong(), charKey, key.code) as Long
          advance(state)
        }
        // The second pass narrows each long to a char to build the result.
        val chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val position = state.index
          chars[position] = values[position].toInt().toChar()
          advance(state)
        }
        return String(chars)
      } catch (e: Throwable) {
        // Reflective invoke wraps exceptions the called method throws, so the cause is rethrown
        // when there is one.
        throw e.cause ?: e
      }
    }

    private fun advance(state: DecryptionState) {
      // The same state object is passed as both arguments.
      cachedMethod(
        -1823624623, 0.toChar(), 2172, 79, 0, 0,
        Any::class.java, Any::class.java
      ).invoke(null, state, state)
    }

    private fun cachedMethod(
      key: Int,
      classSeed: Char,
      classId: Int,
      classLength: Int,
      nameSeed: Int,
      nameOffset: Int,
      vararg parameterTypes: Class<*>
    ): Method {
      // Lookups are memoized in LayoutInfo.methodCache under key, so class resolution and name
      // decoding run only on the first lookup for that key.
      val cache = LayoutInfo.methodCache
      var method = cache[key]
      if (method == null) {
        val owner = LayoutInfo.resolveClass(classSeed, classId, classLength) as Class<*>
        // getMethod matches the decoded name and the exact parameter types, and finds only public
        // methods.
        method = owner.getMethod(
          decodeName(nameSeed.toShort(), nameOffset.toByte(), (nameOffset - 1).toByte()),
          *parameterTypes
        )
        cache[key] = method
      }
      return method as Method
    }

    private fun decodeName(seed: Short, offset: Byte, start: Byte): String {
      // The length is 1 - 2 * offset, so offset 0 gives one byte and offset -3 gives seven.
      val length = 1 - offset * 2
      val source = encodedNameBytes
      var position = start + 4
      // The running value starts at seed + 97, and after each byte is written the next source byte
      // is subtracted from it. Reads begin at source[start + 5] because position is bumped before
      // each use.
      var value = seed + 97
      val out = ByteArray(length)
      val last = length - 1
      var index = 0
      while (true) {
        position++
        out[index] = value.toByte()
        if (index == last) {
          // Bytes are masked to 0–255 so that negative bytes become chars above 127, not
          // sign-extended ones.
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        index++
        value = -source[position] + value
      }
    }
  }
}
