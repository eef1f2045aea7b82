/*
 * Builds an ApplicationHost from the container's application_hostname entry; the cast fails if
 * that entry is not a String.
 */
package probe

import y.Container as Component
import y.StringKey as NamedQualifier

object ApplicationHostFactory : (Component) -> ApplicationHost {

    override operator fun invoke(receiver: Component): ApplicationHost {
        val applicationHostname = receiver.get(
            String::class,
            NamedQualifier("application_hostname"),
        ) as String

        return ApplicationHost(
            applicationHostname,
        )
    }
}
