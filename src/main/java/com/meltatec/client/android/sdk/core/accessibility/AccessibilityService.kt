/*
 * Wraps an AccessibilityManager that is obtained once, at construction, from the Application held
 * in the ApplicationCache, and passes state queries and listener registration through to it. The
 * constructor decodes a class, a parameter type, a method name and one argument from seed values.
 * It then calls that method by reflection on the application and casts the result. Every other
 * method only delegates to the stored manager, so none of them can be used unless construction
 * succeeds.
 */
package com.meltatec.client.android.sdk.core.accessibility

import android.app.Application
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener

import com.meltatec.client.android.sdk.core.ApplicationCache

import java.lang.reflect.InvocationTargetException

import guard.ArgumentSeed
import guard.ClassSeed
import guard.DualKeyDecoder
import guard.MethodSeed
import app.security.RetainedMarker
import guard.StringDecoder
import guard.TextDecoder
import guard.TypeNameDecoder
import guard.TypeSeed

/**
 * Provides access to [AccessibilityManager].
 */
@RetainedMarker
internal class AccessibilityService(cache: ApplicationCache) {

    /**
     * Assigned exactly once in init; a failed lookup, call or cast makes the constructor throw, so
     * the field is never left unset.
     */
    private val accessibilityManager: AccessibilityManager

    init {
        val application: Application = cache.get()
        // Each decoded value comes from a seed that is xor-ed with a fixed constant and then
        // truncated to Short.
        val argument = StringDecoder.decode("", (ArgumentSeed.seed() xor 0xffff89df.toInt()).toShort())
        val targetClass = Class.forName(TextDecoder.decode("", (ClassSeed.seed() xor 0xde4).toShort()))
        // There is exactly one parameter type, matching the one-element arguments array; getMethod
        // finds only a public method with this exact signature.
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(TypeNameDecoder.decode("", (TypeSeed.seed() xor 0x5cbd).toShort()))
        )
        val arguments = arrayOf<Any?>(argument)
        // The manager is obtained from the application through a reflective call
        val method = targetClass.getMethod(
            DualKeyDecoder.decode(
                "",
                (MethodSeed.seed() xor 0xffffa3f5.toInt()).toShort(),
                (MethodSeed.seed() xor 0xfffff931.toInt()).toShort()
            ),
            *parameterTypes
        )
        // Rethrowing the cause of InvocationTargetException surfaces the invoked method's own
        // exception instead of the reflection wrapper; other reflection errors propagate
        // unchanged.
        val result = try {
            method.isAccessible = true
            method.invoke(application, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A result of any other type, or null, fails this cast and aborts construction.
        accessibilityManager = result as AccessibilityManager
    }

    fun addAccessibilityStateChangeListener(listener: AccessibilityStateChangeListener) {
        accessibilityManager.addAccessibilityStateChangeListener(listener)
    }

    fun addTouchExplorationStateChangeListener(listener: TouchExplorationStateChangeListener) {
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
    }

    fun isAccessibilityEnabled(): Boolean = accessibilityManager.isEnabled

    fun isTouchExplorationEnabled(): Boolean = accessibilityManager.isTouchExplorationEnabled

    fun removeAccessibilityStateChangeListener(listener: AccessibilityStateChangeListener) {
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }

    fun removeTouchExplorationStateChangeListener(listener: TouchExplorationStateChangeListener) {
        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
    }
}
