/*
 * Builds a SessionValidator whose DistributedValidator is resolved from the container.
 */
package session

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as Resolver
import validation.DistributedValidator

internal class SessionValidatorFactory :
    (Resolver) -> SessionValidator {
    /**
     * The validator is looked up under the default qualifier each time this factory runs.
     */
    override fun invoke(managed: Resolver): SessionValidator =
        SessionValidator(
            distributedValidator = managed.get(DistributedValidator::class, DefaultQualifier),
        )

    companion object {
        val instance = SessionValidatorFactory()
    }
}
