/*
 * Builds a table from type and qualifier to provider and serves instances from it. The constructor
 * gathers the given modules as includes of one module with no bindings, flattens it, and then runs
 * every DeferredProvider once. get looks up the type first, then the qualifier.
 */
package y;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * Holds the providers of a set of {@link Module}s.
 *
 * On construction the modules are flattened and every {@link DeferredProvider}
 * creates its instance.
 */
public final class Container {
 public final Map<KClass<?>, Map<Qualifier, Provider>> definitions;
 
 public Container(final Set<Module> modules) throws DuplicateProviderException, DuplicateQualifiedProviderException {
  LinkedHashMap<KClass<?>, Map<Qualifier, Provider>> bindings = new LinkedHashMap<>();
  LinkedHashSet<Module> includes = new LinkedHashSet<>();
  ModuleRegistry registry = new ModuleRegistry(bindings, includes);
  // addModule only records each module, so bindings stays empty and every provider comes from the
  // modules' own flatten.
  for (Module element : modules) {
   registry.addModule(element);
  }
  Module container = new Module(bindings, includes);
  this.definitions = container.flatten();
  // definitions is set before this loop, so initializers may call get, but a DeferredProvider
  // later in insertion order still resolves to Unit.
  for (var clazzEntry : this.definitions.entrySet()) {
   for (var instanceEntry : clazzEntry.getValue().entrySet()) {
    var provider = instanceEntry.getValue();
    if (provider instanceof DeferredProvider) {
     ((DeferredProvider)provider).create(this);
    }
   }
  }
 }
 
 public final <T> T get(KClass<T> type, Qualifier qualifier) {
  try {
   var registry = definitions.get(type);
   if (registry == null) throw new MissingProviderException(type);
   var provider = registry.get(qualifier);
   if (provider == null) throw new MissingQualifiedProviderException(type, qualifier);
   return (T) provider.resolve(this);
  } catch (Throwable throwable) {
   // The missing-provider exceptions are checked, so they are rethrown unchecked and get declares
   // no exceptions.
   throw rethrow(throwable);
  }
 }

 // Rethrows any throwable without declaring it
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
