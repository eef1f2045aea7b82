package y;

import kotlin.jvm.functions.Function1;

/**
 * {@link Provider} that creates a new instance on every request.
 *
 * Unlike {@link SingletonProvider}, the provider does not keep an instance.
 *
 * @param initializer   The function used to create the instance
 */
final public class FactoryProvider implements Provider {
 public FactoryProvider(final Function1<? super Container, ?> initializer)  {
  this.initializer = initializer;
 }
 
 @Override
 public Object resolve(Container container) {
  return this.initializer.invoke(container);
 }
 
 final public Function1<? super Container, ?> initializer;
}
