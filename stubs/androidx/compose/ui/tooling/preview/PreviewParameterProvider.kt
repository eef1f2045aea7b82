// Stand-in for Compose's ui-tooling-preview parameter provider (design-time only, no served version here).
package androidx.compose.ui.tooling.preview

interface PreviewParameterProvider<T> {
    val values: Sequence<T>
    val count: Int get() = values.count()
}
