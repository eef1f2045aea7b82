/*
 * Merges a module's own bindings with those of its included modules, recursively, into a new map
 * from type to qualifier to provider. Own bindings are copied first. Then each included module is
 * flattened and added entry by entry, and any type and qualifier pair that is already present
 * raises a duplicate exception.
 */
package y;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.reflect.KClass;

/**
 * A set of provider bindings and included modules.
 *
 * {@link #flatten} merges the bindings of this module with those of all included modules.
 */
public final class Module {
 public final Map<KClass<?>, Map<Qualifier, Provider>> bindings;
 public final Set<Module> includes;
 
 public Module(final LinkedHashMap<KClass<?>, Map<Qualifier, Provider>> bindings,  final LinkedHashSet<Module> includes) {
  this.bindings = bindings;
  this.includes = includes;
 }
 
 public final Map<KClass<?>, Map<Qualifier, Provider>> flatten() throws DuplicateProviderException, DuplicateQualifiedProviderException {
  Map<KClass<?>, Map<Qualifier, Provider>> copy = new LinkedHashMap<>(MapsKt.mapCapacity(this.bindings.size()));
  for (var entry : this.bindings.entrySet()) {
   // Each inner map is copied as well, so adding included providers never changes this module's
   // own bindings.
   copy.put(entry.getKey(), MapsKt.toMutableMap((Map)entry.getValue()));
  }
  Map<KClass<?>, Map<Qualifier, Provider>> result = MapsKt.toMutableMap(copy);
  // Includes are flattened again on every call, so a module reached through two different includes
  // is merged twice and collides with its own entries.
  for (var dependency : this.includes) {
   for (var innerEntry : dependency.flatten().entrySet()) {
    KClass key = (KClass)innerEntry.getKey();
    var value = (Map)innerEntry.getValue();
    var target = result.get(key);
    Map registry;
    if (target == null) {
     var newMap = new LinkedHashMap();
     result.put(key, newMap);
     registry = newMap;
    } else {
     registry = target;
    }
    
    var targetRegistry = registry;
    for (var privateEntry : (Set<Map.Entry>)value.entrySet()) {
     Qualifier qualifier = (Qualifier)privateEntry.getKey();
     var provider = (Provider)privateEntry.getValue();
     // put returns the provider it replaced, so a non-null result means a collision; for example,
     // two includes that both bind String with DefaultQualifier raise DuplicateProviderException,
     // while another qualifier raises the qualified variant.
     if (targetRegistry.put(qualifier, provider) != null) {
      if (qualifier instanceof DefaultQualifier) {
       throw new DuplicateProviderException(key);
      }
      
      throw new DuplicateQualifiedProviderException(key, qualifier);
     }
    }
   }
  }
  
  return result;
 }
}
