/*
 * Immutable carrier pairing an Android Context with two boolean flags, all set once in the
 * constructor.
 */
package flags;

import android.content.Context;

/**
 * A {@link Context} with two flags.
 */
public final class ContextFlags {
 public final Context context;
 public final boolean flagOne;
 public final boolean flagTwo;

 public ContextFlags(final Context context, final boolean flagOne, final boolean flagTwo) {
  this.context = context;
  this.flagOne = flagOne;
  this.flagTwo = flagTwo;
 }
}
