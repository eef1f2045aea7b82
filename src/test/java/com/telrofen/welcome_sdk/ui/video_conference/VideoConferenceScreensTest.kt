package com.telrofen.welcome_sdk.ui.video_conference

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatMessage.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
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
}
