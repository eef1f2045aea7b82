package y;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * {@link Provider} whose instance is created by {@link #create}, which the
 * {@link Container} calls for every such provider when it is built.
 *
 * @param   initializer  The function creating the instance
 */
public final class DeferredProvider implements Provider {
 public final Function1<? super Container, ?> initializer;
 public Object instance;
 
 public DeferredProvider(Function1<? super Container, ?> initializer) {
  this.initializer = initializer;
 }
 
 /**
  * Returns the instance made by {@link #create}, or {@link Unit#INSTANCE} if it was not made yet
  */
 @Override
 public Object resolve(Container container) {
  Object placeholder = this.instance;
  return placeholder == null ? Unit.INSTANCE : placeholder;
 }
 
 /**
  * Creates the instance with the initializer and keeps it
  */
 public final void create(Container container) {
  this.instance = this.initializer.invoke(container);
 }
}
