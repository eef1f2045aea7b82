/*
 * Shows the screen where the user accepts video selfie recording and reports the outcome as an
 * AcceptVideoSelfieResult on the shared acceptVideoSelfieBus. Tapping the accept button posts
 * SUCCESS and closes the activity. Back posts USER_CANCELLED before the normal back handling runs.
 * Every touch first goes through dispatchTouchEvent, which holds the TouchGuard class lock while
 * it reads two static AtomicBoolean fields by reflection, and it calls TouchGuard.inspect only
 * when both are false. The layout is inflated in safeOnCreate, so binding exists only after that
 * call.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import android.view.MotionEvent

import com.dynatrace.android.callback.Callback
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean

import protection.DualKeyDecoder
import protection.KeyMaterial
import protection.MaskDecoder
import protection.NonceSource
import protection.SaltSource
import protection.SingleKeyDecoder
import protection.TouchGuard

internal class AcceptVideoSelfieActivity : BaseActivity() {

    /**
     * This is assigned in safeOnCreate, and reading it before then throws.
     */
    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding

    private val acceptScreenName = ScreenName.ACCEPT_VIDEO_SELFIE
    private val acceptModule = Modules.ACCEPT_VIDEO_SELFIE

    /**
     * The result is posted before finish, so subscribers receive it while the activity is closing.
     */
    private fun sendSuccessAndFinish() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.SUCCESS))
        finish()
    }

    // Hands the touch event to TouchGuard unless either of the two runtime flags read by reflection is set.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Locking on the TouchGuard class object serializes these reads and inspect calls with any
        // other code that locks the same object.
        synchronized(TouchGuard::class.java) {
            // The class and field names are produced at runtime from the decoder and the
            // KeyMaterial mask, so they do not appear as literals here.
            val className = DualKeyDecoder.decode(
                "fA8\r-",
                (KeyMaterial.mask() xor (0x757e6412 xor 0x8a81fc3d.toInt())).toShort(),
                (KeyMaterial.mask() xor (0x716517a1 xor 0x70073a2 xor 0x899a9ccf.toInt())).toShort()
            )
            val fieldName = SingleKeyDecoder.decode(
                "7#",
                (KeyMaterial.mask() xor (0x3b2d6153 xor 0x4a568590 xor 0x8e8434a2.toInt())).toShort()
            )
            var flag: Any? = null
            try {
                val type = Class.forName(className)
                // The condition is constant false, so getDeclaredField is always used, which also
                // finds non-public fields. Setting isAccessible then allows them to be read.
                val field: Field = if (0 != 0) {
                    type.getField(fieldName)
                } else {
                    type.getDeclaredField(fieldName)
                }
                field.isAccessible = true
                // A null receiver works because the field is read as a static field.
                flag = field.get(null)
            } catch (e: Throwable) {
                // the flag stays null when the field can't be read
            }
            // The second class and field are looked up only when the first flag reads false.
            if (!(flag as AtomicBoolean).get()) {
                val otherClassName = MaskDecoder.unmask(
                    "\u0017\u0004Mtg",
                    (SaltSource.salt() xor (0x6a70dbd1 xor 0x6a70a2f3)).toShort()
                )
                val otherFieldName = DualKeyDecoder.decodeAlternate(
                    ");",
                    (NonceSource.nonce() xor (0x10d51c0 xor 0x7bb28ed6 xor 0x7abf8b37)).toShort(),
                    (NonceSource.nonce() xor (0x77f0eaec xor 0x35638661 xor 0x42934ee3)).toShort()
                )
                var otherFlag: Any? = null
                try {
                    val type = Class.forName(otherClassName)
                    val field: Field = if (0 != 0) {
                        type.getField(otherFieldName)
                    } else {
                        type.getDeclaredField(otherFieldName)
                    }
                    field.isAccessible = true
                    otherFlag = field.get(null)
                } catch (e: Throwable) {
                    // the flag stays null when the field can't be read
                }
                // inspect runs only when both flags read false. In every case the event still
                // reaches the super call below.
                if (!(otherFlag as AtomicBoolean).get()) {
                    TouchGuard.inspect(event)
                }
            }
        }
        // Normal dispatch always runs and decides the return value, whatever the guard did.
        return super.dispatchTouchEvent(event)
    }

    /**
     * These overrides hand the fixed screen and module constants to BaseActivity.
     */
    override val screenName get() = acceptScreenName
    override val module get() = acceptModule

    override fun onBackPressed() {
        // The cancel result is posted before super.onBackPressed, so it is sent before the default
        // back handling.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.USER_CANCELLED))
        super.onBackPressed()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Callback.onClick_enter and onClick_exit bracket the click, and the finally block makes
        // onClick_exit run even if sending the result throws.
        binding.acceptButton.setOnClickListener { view ->
            Callback.onClick_enter(view)
            try {
                view.preventDoubleClick()
                sendSuccessAndFinish()
            } finally {
                Callback.onClick_exit()
            }
        }
    }
}
