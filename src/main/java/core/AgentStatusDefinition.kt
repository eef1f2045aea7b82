package core

import di.Scope
import status.AgentStatusMachine
import status.Initial

object AgentStatusDefinition : (Scope) -> AgentStatusMachine {
    
    /**
     * Every machine built here starts in the Initial state.
     */
    override fun invoke(scope: Scope): AgentStatusMachine = AgentStatusMachine(Initial)
    
}
