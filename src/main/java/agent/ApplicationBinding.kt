/*
 * Container binding that always returns the Application it was constructed with.
 */
package agent

import android.app.Application
import y.Container as Scope

class ApplicationBinding(val application: Application) : (Scope) -> Application {
    
    override fun invoke(scope: Scope): Application = application
    
}
