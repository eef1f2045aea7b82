/*
 * Wraps one Android Context in a final public field for passing along.
 */
package context;

import android.content.Context;

/**
 * Holds a {@link Context}.
 */
public final class ContextHolder {
 public final Context context;
 
 public ContextHolder(final Context context) {
  this.context = context;
 }
}
