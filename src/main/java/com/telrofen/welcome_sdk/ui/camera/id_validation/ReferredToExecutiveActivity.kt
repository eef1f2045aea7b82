/*
 * Shows the outcome of an ID scan as framed, rounded preview images, each with a pass or fail icon
 * and text, and lets the user leave by a cancel button or the back key. Dagger builds a presenter
 * that holds the scan results, where zero means success, and supplies each side's image file.
 * showResults sizes the frames and then fills the front side, and the back side only when the ID
 * type is not a passport. The cancel button returns RESULT_OK, while back posts a USER_CANCELLED
 * result on the SDK's ID process bus. Every touch also passes through reflective checks that can
 * hand it to TouchMonitor before normal dispatch.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dynatrace.android.callback.Callback
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReferredToExecutiveBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdScan.IdType.PASSPORT
import com.telrofen.welcome_sdk.modules.IdScan.ScanStep.BACK
import com.telrofen.welcome_sdk.modules.IdScan.ScanStep.FRONT
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.math.max

import guard.BuildSeed
import app.security.CharCursor
import guard.CharMapper
import guard.DualCodec
import guard.KeyTable
import guard.LaunchGuard
import guard.LookupCodec
import guard.MixCodec
import guard.NameCodec
import guard.OffsetCodec
import guard.PairCodec
import guard.ReflectCodec
import guard.SeedCache
import guard.SeedPool
import guard.SeedSource
import guard.SeedStore
import guard.ShiftCodec
import guard.SumCodec
import guard.TextCodec
import guard.TouchMonitor

class ReferredToExecutiveActivity : BaseActivity(), ReferredToExecutiveContract.View {

    /**
     * Set by the Dagger component in safeOnCreate; reading it before inject throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ReferredToExecutivePresenter

    /**
     * Assigned first in safeOnCreate, and every show method reaches the views through it, so it
     * must be set before the presenter is initialised.
     */
    private lateinit var binding: OnboardSdkActivityReferredToExecutiveBinding

    /**
     * Lazy, so resources are read on first use after the activity is attached; the dimension in
     * pixels is truncated to an Int and used both as image padding and as container margin, so the
     * border background shows as a frame of that width around each photo.
     */
    private val previewFrameThickness: Int by lazy {
        resources.getDimension(R.dimen.onboard_sdk_photo_preview_frame_thickness).toInt()
    }

    override val screenName: ScreenName = ScreenName.ID_SUMMARY
    override val module: Modules = Modules.ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds the presenter with this activity as its view, using the SDK's shared repository
        // component, and injects mPresenter.
        DaggerReferredToExecutiveComponent
            .builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .referredToExecutivePresenterModule(ReferredToExecutivePresenterModule(this))
            .build().inject(this)

        // Runs only after injection; binding is already set, so any view callback that init makes
        // finds the views ready.
        mPresenter.init()

        binding.cancelButton.setOnClickListener { view ->
            Callback.onClick_enter(view)
            // Callback.onClick_enter and onClick_exit bracket the handler; the finally block makes
            // the exit call run even if closing the screen throws.
            try {
                view.preventDoubleClick()
                // Cancel reports RESULT_OK to the caller, unlike onBackPressed, which posts
                // USER_CANCELLED on the bus instead of setting a result.
                setResult(Activity.RESULT_OK)
                closeScreen()
            } finally {
                Callback.onClick_exit()
            }
        }
    }

    override fun showResults(idType: IdScan.IdType) {
        binding.resultsContainer.visibility = View.VISIBLE
        // Visibility is set before the transition starts, so only the padding, margin and child
        // changes made after this call are animated.
        TransitionManager.beginDelayedTransition(binding.resultsContainer)

        binding.frontPhoto.setPadding(
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness
        )

        (binding.photoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
            )
            // Reassigning layoutParams makes the container request a new layout with the margins
            // applied.
            binding.photoContainer.layoutParams = this
        }

        // Front comes first; showLayout then hides or frames the back views, which passports don't
        // have.
        showFrontResult(binding, idType)
        showLayout(binding, idType != PASSPORT)

        if (idType != PASSPORT) {
            // Only non-passport IDs get a back result, so backIdResult is never read for a
            // passport.
            showBackResult(binding, idType)
        }
    }

    override fun closeScreen() {
        // Finishes without setting a result here; any result must already have been set, as the
        // cancel button does.
        finish()
    }

    // Forwards touches away from the screen edges to the touch monitor once its window manager is resolved.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Locks on the TouchMonitor class object, so these checks never overlap other code that
        // holds the same lock.
        synchronized(TouchMonitor::class.java) {
            // Each class, field and method name below is built at runtime by a codec from a text
            // argument and a key; every key is a seed value XORed with fixed constants and
            // narrowed to a Short.
            val outerClassName = TextCodec.decodeClassName(
                "",
                (SeedSource.value() xor (0x5de69a98 xor 0x78432f73 xor 0xda5a3fcf.toInt())).toShort()
            )
            val outerFieldName = NameCodec.decodeFieldName(
                "",
                (SeedSource.value() xor (0x46aca062 xor 0xb9531dd5.toInt())).toShort()
            )
            var outerSwitch: Any? = null
            try {
                // Reads a static field by reflection; any lookup or access error is swallowed and
                // leaves the value null.
                val field = Class.forName(outerClassName).getDeclaredField(outerFieldName)
                field.isAccessible = true
                outerSwitch = field.get(null)
            } catch (e: Throwable) {
            }
            // Precondition: the field must exist and hold an AtomicBoolean, since a null makes
            // this cast throw; monitoring goes on only while the flag is false.
            if (!(outerSwitch as AtomicBoolean).get()) {
                val innerClassName = ShiftCodec.decodeClassName(
                    "",
                    (SeedStore.value() xor (0xfb595b5 xor 0x681eb4cf xor 0x67ab0573)).toShort(),
                    (SeedStore.value() xor (0x7a41f7bd xor 0x100ae419 xor 0x6a4b6bd8)).toShort()
                )
                val innerKey = (SeedBank.value() xor (0x37a430cd xor 0x1d817c7f xor 0x2a25716d)).toShort()
                val innerCodes = IntArray("".length)
                val innerCursor = CharCursor("")
                var innerLength = 0
                while (innerCursor.hasNext()) {
                    val ch = innerCursor.next()
                    val mapper = CharMapper.forChar(ch)
                    // Each output code is the input code plus twice innerKey plus the index; with
                    // key 3, the character at index 2 with code 100 becomes 108 before fromCode
                    // turns it back into a character.
                    innerCodes[innerLength] = mapper.fromCode(innerKey + innerKey + innerLength + mapper.toCode(ch))
                    innerLength++
                }
                val innerFieldName = String(innerCodes, 0, innerLength)
                var innerSwitch: Any? = null
                try {
                    val field = Class.forName(innerClassName).getDeclaredField(innerFieldName)
                    field.isAccessible = true
                    innerSwitch = field.get(null)
                } catch (e: Throwable) {
                }
                // A second flag, read the same way, must also be false before the window manager
                // is looked at.
                if (!(innerSwitch as AtomicBoolean).get()) {
                    val cacheClassName = PairCodec.decodeClassName(
                        "",
                        (SeedSource.value() xor (0x47283e1a xor 0xb8d7fec3.toInt())).toShort()
                    )
                    val cacheBaseKey =
                        (SeedSource.value() xor (0x4a6fcdae xor 0x45bcafc6 xor 0xf02cddb2.toInt())).toShort()
                    val cacheStepKey =
                        (SeedSource.value() xor (0x11ffc005 xor 0x34527ad7 xor 0xda52060d.toInt())).toShort()
                    val cacheCodes = IntArray("".length)
                    val cacheCursor = CharCursor("")
                    var cacheLength = 0
                    while (cacheCursor.hasNext()) {
                        val ch = cacheCursor.next()
                        val mapper = CharMapper.forChar(ch)
                        cacheCodes[cacheLength] =
                            mapper.fromCode(((cacheLength * cacheStepKey) xor cacheBaseKey.toInt()) + mapper.toCode(ch))
                        cacheLength++
                    }
                    val cacheFieldName = String(cacheCodes, 0, cacheLength)
                    var cachedManager: Any? = null
                    try {
                        val field = Class.forName(cacheClassName).getDeclaredField(cacheFieldName)
                        field.isAccessible = true
                        cachedManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    // Only when no window manager is cached does the code fetch one and store it.
                    if ((cachedManager as WindowManager?) == null) {
                        val contextClass = Class.forName(
                            ReflectCodec.decodeClassName(
                                "",
                                (SeedSource.value() xor (0x640dc35e xor 0x52cb7bd1 xor 0xc9390437.toInt())).toShort()
                            )
                        )
                        val contextGetter = contextClass.getDeclaredMethod(
                            LookupCodec.decodeMethodName(
                                "",
                                (SeedPool.value() xor (0x6543c029 xor 0x29b05dcb xor 0xb30c71b4.toInt())).toShort()
                            )
                        )
                        // The context comes from a static no-argument method found by name;
                        // InvocationTargetException is unwrapped so the method's own exception
                        // leaves dispatchTouchEvent.
                        val contextResult = try {
                            contextGetter.isAccessible = true
                            contextGetter.invoke(null)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val context = contextResult as Context?
                        if (context != null) {
                            val serviceName = MixCodec.decodeText(
                                "",
                                (SeedPool.value() xor (0x1a97702e xor 0xe56881f4.toInt())).toShort(),
                                (SeedPool.value() xor (0x45984e15 xor 0xba67ca94.toInt())).toShort()
                            )
                            val contextType = Class.forName(
                                SumCodec.decodeClassName(
                                    "",
                                    (SeedPool.value() xor (0x3e804f51 xor 0x32ffe8f9 xor 0xf3803935.toInt())).toShort(),
                                    (SeedPool.value() xor (0x44ea632c xor 0xbb15bff2.toInt())).toShort()
                                )
                            )
                            val parameterTypes = arrayOf<Class<*>>(
                                Class.forName(
                                    LookupCodec.decodeClassName(
                                        "",
                                        (SeedPool.value() xor (0x509d7697 xor 0xaf62e1ff.toInt())).toShort()
                                    )
                                )
                            )
                            val serviceArguments = arrayOf<Any?>(serviceName)
                            // getMethod, unlike getDeclaredMethod, also finds inherited public
                            // methods, so the one-argument service getter can be declared on a
                            // superclass of the context type.
                            val serviceGetter = contextType.getMethod(
                                ReflectCodec.decodeMethodName(
                                    "",
                                    (SeedSource.value() xor (0x48fba6d9 xor 0x6a716ab1 xor 0xdd756215.toInt())).toShort()
                                ),
                                *parameterTypes
                            )
                            val serviceResult = try {
                                serviceGetter.isAccessible = true
                                serviceGetter.invoke(context, *serviceArguments)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // The result is cast as a nullable WindowManager and written to a
                            // static holder field even when it is null.
                            val manager = serviceResult as WindowManager?
                            val holderKey =
                                (SeedBank.value() xor (0x6c1f7e8 xor 0x4905c3f4 xor 0x4fc47709)).toShort()
                            val holderClassCodes = IntArray("".length)
                            val holderClassCursor = CharCursor("")
                            var holderClassLength = 0
                            while (holderClassCursor.hasNext()) {
                                val ch = holderClassCursor.next()
                                val mapper = CharMapper.forChar(ch)
                                holderClassCodes[holderClassLength] =
                                    mapper.fromCode(mapper.toCode(ch) - (holderKey + holderKey + holderKey + holderClassLength))
                                holderClassLength++
                            }
                            val holderClassName = String(holderClassCodes, 0, holderClassLength)
                            val holderShiftKey =
                                (SeedSource.value() xor (0x6d323583 xor 0x7c62d1e6 xor 0xeeaf20e3.toInt())).toShort()
                            val holderOffsetKey =
                                (SeedSource.value() xor (0x60c0424b xor 0x5d03f0c0 xor 0xc23c10bc.toInt())).toShort()
                            val holderFieldCodes = IntArray("".length)
                            val holderFieldCursor = CharCursor("")
                            var holderFieldLength = 0
                            while (holderFieldCursor.hasNext()) {
                                val ch = holderFieldCursor.next()
                                val mapper = CharMapper.forChar(ch)
                                holderFieldCodes[holderFieldLength] =
                                    mapper.fromCode(mapper.toCode(ch) - (holderShiftKey + holderFieldLength) + holderOffsetKey)
                                holderFieldLength++
                            }
                            val holderFieldName = String(holderFieldCodes, 0, holderFieldLength)
                            // Write errors are swallowed, so a failed store leaves whatever the
                            // field held before.
                            try {
                                val field = Class.forName(holderClassName).getDeclaredField(holderFieldName)
                                field.isAccessible = true
                                field.set(null, manager)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    // The manager is read back from a static field named independently of the
                    // holder above, and touches are only inspected when it is non-null.
                    val storedClassName = PairCodec.decodeKeyedClassName(
                        "",
                        (SeedStore.value() xor (0x11718e7a xor 0x26b40d6c xor 0x37c59012)).toShort(),
                        (SeedStore.value() xor (0x2b172085 xor 0x2b174608)).toShort()
                    )
                    val storedFieldName = DualCodec.decodeFieldName(
                        "",
                        (SeedBank.value() xor (0x5331a890 xor 0x5331e3be)).toShort(),
                        (SeedBank.value() xor (0x738511cb xor 0x738532ba)).toShort()
                    )
                    var storedManager: Any? = null
                    try {
                        val field = Class.forName(storedClassName).getDeclaredField(storedFieldName)
                        field.isAccessible = true
                        storedManager = field.get(null)
                    } catch (e: Throwable) {
                    }
                    if ((storedManager as WindowManager?) != null) {
                        val metrics = DisplayMetrics()
                        val displayBaseKey = (SeedCache.value() xor (0x2584c071 xor 0x2584e16f)).toShort()
                        val displayStepKey =
                            (SeedCache.value() xor (0x1e9f6dd5 xor 0x535cc6b8 xor 0x4dc3afcb)).toShort()
                        val displayCodes = IntArray("".length)
                        val displayCursor = CharCursor("")
                        var displayLength = 0
                        while (displayCursor.hasNext()) {
                            val ch = displayCursor.next()
                            val mapper = CharMapper.forChar(ch)
                            val code = mapper.toCode(ch)
                            // The KeyTable entry wraps by index, so with a table of four entries
                            // index 5 uses entry 1; that entry is XORed with twice the base key
                            // plus index times step, and the result is added to the code.
                            displayCodes[displayLength] = mapper.fromCode(
                                (KeyTable.table[displayLength % KeyTable.table.size].toInt() xor
                                    (displayBaseKey + displayBaseKey + displayLength * displayStepKey)) + code
                            )
                            displayLength++
                        }
                        val displayClassName = String(displayCodes, 0, displayLength)
                        val displayFieldName = OffsetCodec.decodeFieldName(
                            "",
                            (SeedCache.value() xor (0x2b8cd678 xor 0x2b8cd113)).toShort()
                        )
                        var displayManager: Any? = null
                        try {
                            val field = Class.forName(displayClassName).getDeclaredField(displayFieldName)
                            field.isAccessible = true
                            displayManager = field.get(null)
                        } catch (e: Throwable) {
                        }
                        (displayManager as WindowManager).defaultDisplay.getMetrics(metrics)
                        // Coordinates are truncated to whole pixels and compared with the display
                        // size in metrics.
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val edgeMargin = 0x505b25cc xor 0x505b2587
                        // The touch must lie strictly inside a band edgeMargin wide on all four
                        // sides; with a width of 1080 and margin m, x must lie between m + 1 and
                        // 1079 - m.
                        if (x > edgeMargin && x < metrics.widthPixels - edgeMargin &&
                            (y > edgeMargin && y < metrics.heightPixels - edgeMargin)
                        ) {
                            // track runs before inspect for each qualifying event.
                            TouchMonitor.track(event)
                            TouchMonitor.inspect(event)
                        }
                    }
                }
            }
        }
        // Each path that doesn't throw ends here, so the checks above never consume the touch or
        // change its normal dispatch.
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        // The handleExit callback posts USER_CANCELLED on the SDK's result bus before finishing,
        // so listeners learn of the cancel even though no activity result is set.
        handleExit { _, _ ->
            IncodeWelcome.getInstance().idProcessBus.onNext(
                IdProcessResult(ResultCode.USER_CANCELLED)
            )
            finish()
        }
    }

    private fun showFrontResult(binding: OnboardSdkActivityReferredToExecutiveBinding, idType: IdScan.IdType) {
        // Any nonzero frontIdResult counts as failure.
        val isFrontFail = mPresenter.frontIdResult != 0

        if (isFrontFail) {
            binding.frontPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.frontStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            // Only the failure text depends on the ID type; the success text is the same for
            // passports and other IDs.
            binding.frontText.text = if (idType == PASSPORT) {
                getString(R.string.onboard_sdk_validation_passport_scan_failure)
            } else {
                getString(R.string.onboard_sdk_validation_front_id_scan_failure)
            }
        } else {
            binding.frontPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.frontStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.frontText.text = getString(R.string.onboard_sdk_validation_front_id_scan_success)
        }
        // The image is loaded after the styling, for success and failure alike.
        loadScanImage(idType, FRONT, binding.frontPhoto)
    }

    private fun showLayout(binding: OnboardSdkActivityReferredToExecutiveBinding, showBack: Boolean) {
        // Both the back photo and its container are set to GONE for passports, so they take no
        // layout space.
        binding.backPhoto.visibility = if (showBack) View.VISIBLE else View.GONE
        binding.backPhotoContainer.visibility = if (showBack) View.VISIBLE else View.GONE

        if (showBack) {
            binding.backPhoto.setPadding(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
            )

            (binding.backPhotoContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Same frame as the front: the padding shows the border background and the margins
                // keep it inside the container.
                setMargins(
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness
                )
                binding.backPhotoContainer.layoutParams = this
            }
        }
    }

    private fun showBackResult(binding: OnboardSdkActivityReferredToExecutiveBinding, idType: IdScan.IdType) {
        // Zero means the back scan passed; any other value selects the failure styling.
        if (mPresenter.backIdResult == 0) {
            binding.backPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.backStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.backText.setText(R.string.onboard_sdk_validation_back_id_scan_success)
        } else {
            binding.backPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.backStatusIcon.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            binding.backText.setText(R.string.onboard_sdk_validation_back_id_scan_failure)
        }
        // Loads the BACK capture image into the back photo.
        loadScanImage(idType, BACK, binding.backPhoto)
    }

    private fun loadScanImage(idType: IdScan.IdType, idCaptureStep: IdScan.ScanStep, targetView: ImageView) {
        var image: Bitmap? = null
        // The presenter maps the ID type and scan step to a file; a missing file or an undecodable
        // bitmap leads to the margin-only layout below.
        val imageFile = mPresenter.getImageFile(idType, idCaptureStep)
        if (imageFile.exists()) {
            image = BitmapUtils.getBitmapFromFile(imageFile)
        }

        if (image != null) {
            // Portrait images are passed to rotateBitmap with 90 degrees, so previews are laid out
            // from a landscape-shaped bitmap.
            if (image.height > image.width) {
                image = BitmapUtils.rotateBitmap(image, 90f)
            }
        } else {
            // With no image the view keeps its own size and only gets the horizontal margins, then
            // the method returns.
            setPreviewMargins(targetView)
            return
        }
        if (image == null) {
            return
        }

        val horizontalMargin: Int =
            resources.getDimension(R.dimen.onboard_sdk_photo_preview_margin_horizontal).toInt()

        val aspectRatio = image.width / image.height.toFloat()
        // With a screen width of 1080, a margin of 40 and a frame of 8, the photo gets 1080 - 80 -
        // 16 = 984 pixels of width.
        val photoWidth = screenWidth - horizontalMargin * 2 - previewFrameThickness * 2
        val maxPhotoWidth = photoWidth

        var targetWidth = photoWidth
        if (aspectRatio < 0.75f) { // Admit several aspects, make fit to max
            targetWidth = maxPhotoWidth
            // Narrower than 3:4 images lose width in proportion aspectRatio / 0.75, so the height
            // stays at that of a 0.75 image of full width; with 984 pixels and aspect 0.6 the
            // width becomes 787 and the height 1312.
            val ratio = aspectRatio / 0.75f
            targetWidth = (targetWidth * ratio).toInt()
        }

        // For a 1600 by 1000 image the aspect is 1.6, so 984 pixels of width give a height of 615.
        val targetHeight = (targetWidth / aspectRatio).toInt()

        // The frame is added on every side, so the example view becomes 1000 by 631 pixels.
        val finalTargetWidth = targetWidth + previewFrameThickness * 2
        val finalTargetHeight = targetHeight + previewFrameThickness * 2
        // The rounded corner is applied in the bitmap's own pixels, so the radius is scaled by the
        // bitmap's height over the shown height; 1000 / 615 is about 1.63 in the example.
        val resizeFactor = image.height / targetHeight.toFloat()
        val innerRadius = (resources.getDimension(R.dimen.onboard_sdk_rounded_rectangle_inner_radius).toInt() * resizeFactor).toInt()

        Glide
            .with(this)
            .load(image)
            .transform(RoundedCorners(
                max(innerRadius, 1))
            )
            .into(targetView)

        // Posting defers the size change until the view has been laid out, so it overrides the
        // size set in the layout file.
        targetView.post  {
            targetView.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = finalTargetWidth
                    height = finalTargetHeight
                    targetView.layoutParams = this
                }
            }
        }
    }

    private fun setPreviewMargins(targetView: ImageView) {
        (targetView.layoutParams as ConstraintLayout.LayoutParams).apply {
            val marginRes = R.dimen.onboard_sdk_photo_preview_margin_horizontal
            // Both start and end get the same horizontal margin dimension, truncated to whole
            // pixels.
            marginStart = resources.getDimension(marginRes).toInt()
            marginEnd = resources.getDimension(marginRes).toInt()
            targetView.layoutParams = this
        }
    }

    companion object {
        @JvmStatic
        fun startForResult(activity: Activity) {
            val intent = Intent(activity, ReferredToExecutiveActivity::class.java)
            // LaunchGuard.beforeLaunch runs before each start of this screen.
            LaunchGuard.beforeLaunch()
            // Launches with request code 1, which the caller's onActivityResult must match to
            // receive the RESULT_OK set by cancel.
            activity.startActivityForResult(intent, 1)
        }
    }

}
