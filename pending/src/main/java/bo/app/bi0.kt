/*
 * Runs as a suspend block. First, for each of two components whose semaphore has no free permits,
 * it blocks on e_2 for that component. Then it calls b.E.b() and b.k.a(), passes sessionManager.j,
 * when present, to a method resolved by reflection on the session manager's context, and finally
 * calls b.n.c(). A failure in the session step is logged as an error and swallowed. Any other
 * failure in the first block skips its remaining steps and is logged as a warning, while b.n.c()
 * has its own guard.
 */
package bo.app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.lang.reflect.InvocationTargetException
import app.security.CipherUtils
import app.security.DataUtils
import app.security.NetworkHelper
import app.security.SeedProviderN
import security.SeedProviderQ
import app.security.SeedProviderX

class bi0(@JvmField val b: ci0) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The wait happens only when every permit is held at the moment of the check;
            // otherwise this step is skipped.
            if (b.x().a.availablePermits == 0) {
                scope.brazelog(BrazeLogger.Priority.I, message = vh0.a)
                val inAppMessageManager = b.x()
                // runBlocking holds the thread running invoke until the block completes, so the
                // next steps start only after it.
                runBlocking(block = e_2(inAppMessageManager, null) as suspend CoroutineScope.() -> Any?)
                scope.brazelog(message = wh0.a)
            }

            if (b.j().a.availablePermits == 0) {
                scope.brazelog(BrazeLogger.Priority.I, message = xh0.a)
                val pushManager = b.j()
                runBlocking(block = e_2(pushManager, null) as suspend CoroutineScope.() -> Any?)
                scope.brazelog(message = yh0.a)
            }

            // These run only if neither wait above threw.
            b.E.b()
            b.k.a()

            val sessionManager = b.o
            try {
                val sessionData = sessionManager.j
                // A null sessionData skips the reflective call entirely.
                if (sessionData != null) {
                    val context = sessionManager.a
                    // The target method is resolved reflectively; a failing call surfaces as its cause.
                    val contextClass = Class.forName(
                        CipherUtils.decodeWithKey("", (SeedProviderQ.seed() xor 0xFFFF908E.toInt()).toShort())
                    )
                    // The method is looked up with exactly one parameter, a class loaded by name;
                    // sessionData is passed as its argument.
                    val argTypes = arrayOfNulls<Class<*>>(1)
                    argTypes[0] = Class.forName(DataUtils.decodeString("", (SeedProviderX.seed() xor 0x3B82).toShort()))
                    val args = arrayOf<Any?>(sessionData)

                    val methodName = NetworkHelper.decodeOffsetString(
                        "",
                        (SeedProviderN.seed() xor 0xFFFFCF2E.toInt()).toShort(),
                        (SeedProviderN.seed() xor 0xFFFFE7F4.toInt()).toShort()
                    )
                    val flushMethod = contextClass.getMethod(methodName, *argTypes)

                    try {
                        flushMethod.isAccessible = true
                        flushMethod.invoke(context, *args)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
            } catch (e: Exception) {
                // Failures here are logged at error level by the inner handler and are not also
                // reported by the outer warning handler.
                sessionManager.brazelog(BrazeLogger.Priority.E, e, message = yh.a)
            }
        } catch (e: Exception) {
            scope.brazelog(BrazeLogger.Priority.W, e, message = zh0.a)
        }

        try {
            // This call sits outside the first try, so it runs even when every earlier step
            // failed.
            b.n.c()
        } catch (e: Exception) {
            scope.brazelog(BrazeLogger.Priority.W, e, message = ai0.a)
        }
    }
}
