/*
 * Marker annotation for methods only; it has no @Retention, so it defaults to class-file retention
 * and runtime reflection cannot see it.
 */
package com.zenrovan.communication.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
public @interface EventBusHook {
}
