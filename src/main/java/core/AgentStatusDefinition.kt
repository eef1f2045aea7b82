/*
 * Each call creates a new status holder whose starting state is InitializedState.
 */
package core

import y.Container as Scope
import state.InitializedState.INSTANCE as Initial
import state.StateHolder as AgentStatusMachine

object AgentStatusDefinition : (Scope) -> AgentStatusMachine {
    
    override fun invoke(scope: Scope): AgentStatusMachine = AgentStatusMachine(Initial)
    
}
