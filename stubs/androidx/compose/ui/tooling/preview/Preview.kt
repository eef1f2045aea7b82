// Stand-in for Compose's ui-tooling-preview annotation (design-time only, no served version here): marks a preview.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val showBackground: Boolean = false,
    val showSystemUi: Boolean = false,
    val fontScale: Float = 1f,
)
