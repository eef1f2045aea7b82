package resolver;

import java.util.List;

/**
 * A {@link Resolver} that also resolves by a name.
 */
public interface NamedResolver extends Resolver {
 List resolveNamed(String name);
}
