package util

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The block of PermissionUtils.delayScope: waits, checking every interval milliseconds, until the
 * permission is granted.
 */
class DelayScopeBlock(
    val context: Context,
    val permission: String,
    val interval: Long,
    val completion: Continuation<Any?>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { awaitPermission() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun awaitPermission() {
        while (!PermissionUtils.hasPermission(context, permission)) delay(interval)
    }
}
