package session

import di.DefaultQualifier
import di.Resolver
import validation.DistributedValidator

internal class SessionValidatorFactory :
    (Resolver) -> SessionValidator {
    /**
     * Its only dependency is the DistributedValidator registered under the default qualifier.
     */
    override fun invoke(managed: Resolver): SessionValidator =
        SessionValidator(
            distributedValidator = managed.get(DistributedValidator::class, DefaultQualifier.instance),
        )

    companion object {
        val instance = SessionValidatorFactory()
    }
}
