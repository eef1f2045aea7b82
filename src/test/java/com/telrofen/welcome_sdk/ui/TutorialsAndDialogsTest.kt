package com.telrofen.welcome_sdk.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksAdapter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieIntroCheck
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialsAndDialogsTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun audioPermissionDialogSendsTheUserToSettings() {
        var opened = 0
        val dialog = AudioPermissionMandatoryDialog.newInstance()
        dialog.listener = object : PermissionsMandatoryContract.View {
            override fun onBtnOpenSettingsClicked() {
                opened++
            }
        }
        dialog.show(host.supportFragmentManager, null)
        idle()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_open_settings)!!.performClick()
        idle()
        assertEquals(1, opened)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun videoSelfieChecksListEndsWithoutADivider() {
        val adapter = VideoSelfieChecksAdapter()
        adapter.addItems(
            listOf(
                VideoSelfieIntroCheck(R.drawable.onboard_sdk_ic_selfie_scan, R.string.onboard_sdk_video_selfie_check_selfie_scan),
                VideoSelfieIntroCheck(R.drawable.onboard_sdk_ic_front_id, R.string.onboard_sdk_video_selfie_check_front_id_scan),
            )
        )
        val list = androidx.recyclerview.widget.RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host) }
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.binding
        }
        assertEquals(host.getString(R.string.onboard_sdk_video_selfie_check_selfie_scan), rows[0].label.text.toString())
        assertEquals(android.view.View.VISIBLE, rows[0].divider.visibility)
        assertEquals(android.view.View.GONE, rows[1].divider.visibility)
    }
}
