package resolver;

import java.util.List;

import ids.Selector;
import listener.Listener;

/**
 * Resolves a listener to a list of results and provides a {@link Selector}.
 */
public interface Resolver {
 
 List resolve(Listener listener);
 
 Selector getSelector();
}
