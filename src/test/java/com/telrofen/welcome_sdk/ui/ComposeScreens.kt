package com.telrofen.welcome_sdk.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf

// Shows a composable in an activity, as a screen of the SDK does, and reads what it shows.
internal class ComposeScreens(val activity: ComponentActivity) {

    constructor(content: @Composable () -> Unit) : this(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
        activity.setContent(content = content)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun root(): SemanticsNode {
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    // The clickable node nearest to the text: the node itself, an ancestor, or one beside it.
    private fun clickable(text: String): SemanticsNode {
        val label = nodes().firstOrNull { text in it.texts() } ?: error("\"$text\" is not among ${texts()}")
        val order = nodes().map { it.id }
        fun position(node: SemanticsNode) = order.indexOf(node.id)
        var scope: SemanticsNode? = label
        var target: SemanticsNode? = null
        while (target == null && scope != null) {
            target = nodes(scope).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .minWithOrNull(compareBy({ if (nodes(it).any { n -> n.id == label.id }) -1 else abs(position(it) - position(label)) }, { position(it) > position(label) }))
            scope = scope.parent
        }
        return target!!
    }

    fun isEnabled(text: String) = clickable(text).config.getOrNull(SemanticsProperties.Disabled) == null

    // Clicks the node that the text names; a disabled one is refused, as a touch would be.
    fun click(text: String) {
        check(isEnabled(text)) { "\"$text\" is disabled" }
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
