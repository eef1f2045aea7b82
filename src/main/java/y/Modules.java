package y;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Creates a {@link Module} without own bindings that includes the given modules.
 */
public abstract class Modules {
 public static final Module module(Module... modules) {
  LinkedHashMap<KClass<?>, Map<Qualifier, Provider>> bindings = new LinkedHashMap<>();
  LinkedHashSet<Module> includes = new LinkedHashSet<>();
  for (var value : modules) {
   includes.add(value);
  }
  return new Module(bindings, includes);
 }
}
