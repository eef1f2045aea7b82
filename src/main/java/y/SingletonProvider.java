package y;

import kotlin.jvm.functions.Function1;

/**
 * {@link Provider} with a single instance, created by the initializer on first request.
 * @param initializer The function used to create the instance
 */
public final class SingletonProvider implements Provider {
 @Override
 public Object resolve(Container container) {
  Object instance = this.instance;
  if (instance == null) {
   synchronized (lock) {
    instance = this.instance;
    if (instance == null) {
     Object created = this.initializer.invoke(container);
     this.instance = created;
     instance = created;
    }
   }
  }
  
  return instance;
 }
 
 public SingletonProvider(final Function1<? super Container, ?> initializer) {
  this.initializer = initializer;
  this.lock = new Object();
 }
 
 public final Function1<? super Container, ?> initializer;
 public final Object lock;
 public volatile Object instance;
}
