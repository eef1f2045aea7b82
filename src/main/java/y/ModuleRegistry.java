package y;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Collects provider bindings and included modules.
 */
public final class ModuleRegistry {
 public final Map<KClass<?>, Map<Qualifier, Provider>> bindings;
 
 public final Set<Module> modules;
 
 public ModuleRegistry(final LinkedHashMap<KClass<?>, Map<Qualifier, Provider>> bindings, final LinkedHashSet<Module> modules) {
  this.bindings = bindings;
  this.modules = modules;
 }
 
 /**
 Binds a {@link FactoryProvider} for the initializer to the type with the {@link DefaultQualifier}
 @throws DuplicateProviderException If a provider for the type is already registered
 @throws DuplicateQualifiedProviderException If a provider for the qualified type is already registered
 */
 public final void bind(KClass<?> type, Function1<? super Container, ?> initializer) throws DuplicateProviderException, DuplicateQualifiedProviderException {
  bindQualified(type, DefaultQualifier.INSTANCE, new FactoryProvider(initializer));
 }
 
 /**
  Binds a provider to the qualified type
 
  @throws DuplicateProviderException If a provider for the type is already registered
  @throws DuplicateQualifiedProviderException If a provider for the qualified type is already registered
 */
 public final void bindQualified(KClass<?> type, Qualifier qualifier, Provider provider) throws DuplicateProviderException, DuplicateQualifiedProviderException {
  Map<Qualifier, Provider> qualifiers = this.bindings.get(type);
  if (qualifiers == null) {
   var newRegistry = new LinkedHashMap<Qualifier, Provider>();
   this.bindings.put(type, newRegistry);
   qualifiers = newRegistry;
  }
  
  if (qualifiers.put(qualifier, provider) != null) {
   if (qualifier instanceof DefaultQualifier) {
    throw new DuplicateProviderException(type);
   }
   
   throw new DuplicateQualifiedProviderException(type, qualifier);
  }
 }
 
 /**
  Binds a provider for the initializer to the qualified type: a {@link SingletonProvider}
  when lazy, else a {@link DeferredProvider}
 
  @throws DuplicateProviderException If a provider for the type is already registered
  @throws DuplicateQualifiedProviderException If a provider for the qualified type is already registered
 */
 public final void bindFactory(KClass<?> type, Qualifier qualifier, boolean lazy, Function1<? super Container, ?> initializer) throws DuplicateProviderException, DuplicateQualifiedProviderException {
  bindQualified(type, qualifier, lazy ? new SingletonProvider(initializer) : new DeferredProvider(initializer));
 }
 
 public final void addModule(Module module) {
  this.modules.add(module);
 }
}
