package resolver;

import java.util.List;

import kotlin.collections.CollectionsKt;
import listener.Listener;
import listener.ListenerBinding;

/**
 * Wraps a listener and a {@link NamedResolver} into a single-element list.
 */
public abstract class ResolverWrapper {
 public static List<ListenerBinding> wrap(NamedResolver resolver, final Listener listener) {
  return CollectionsKt.listOf(new ListenerBinding(listener, resolver));
 }
}
