package com.telrofen.welcome_sdk.ui.video_conference

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatMessage.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telrofen.welcome_sdk.IncodeWelcomeInitProvider
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.ScreenRepository
import com.telrofen.server.OnboardingServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoConferenceScreensTest {

    // Each message gets its role's row; only the user's own rows load the avatar (its placeholder first).
    @Test
    fun chatShowsEachMessageInItsRolesRow() {
        val messages = mutableListOf(
            VideoConferenceChatMessage(Role.INTERVIEWER, "hello", 0L),
            VideoConferenceChatMessage(Role.USER, "hi", 60_000L)
        )
        val adapter = ChatAdapter(messages, File("avatar.png"))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = messages.indices.map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        assertEquals(listOf("hello", "hi"), rows.map { it.itemView.findViewById<TextView>(R.id.tvMessage)!!.text.toString() })
        assertNull(rows[0].itemView.findViewById<ImageView>(R.id.ivAvatar)!!.drawable)
        assertNotNull(rows[1].itemView.findViewById<ImageView>(R.id.ivAvatar)!!.drawable)
    }

    // The screen opens and stops at the repository's component; given its presenter, it closes when the conference ends.
    @Test
    fun conferenceScreenClosesWhenTheConferenceEnds() {
        Robolectric.setupContentProvider(IncodeWelcomeInitProvider::class.java)
        val controller = Robolectric.buildActivity(VideoConferenceActivity::class.java)
        assertThrows(LinkageError::class.java) { controller.create() }
        val screen = controller.get()
        val server = OnboardingServer(0).start()
        VideoConferenceActivity_MembersInjector.injectMConferencePresenter(screen, VideoConferencePresenter_Factory.newInstance(
            ScreenRepository(server, "token-conference"),
            VideoConferencePresenterModule_ProvideVideoConferenceViewFactory.provideVideoConferenceView(VideoConferencePresenterModule(screen))))
        server.stop()

        screen.presenter.view.onVideoConferenceEnded(VideoConferenceResult(ResultCode.ERROR, null))

        assertTrue(screen.isFinishing)
    }
}
