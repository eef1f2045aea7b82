/*
 * Steps once through an Object array, front to back, acting as both its own Iterable and its own
 * Iterator; pos is the only state, and it only moves forward.
 */
package app.security;

import java.util.Iterator;

public class ArrayIterator implements Iterable,
        Iterator {
    public ArrayIterator(Object[] array) {
        acontents = array;
    }

    private Object[] acontents = null;
    private int pos = 0;

    @Override
    public boolean hasNext() {
        return pos < acontents.length;
    }

    /**
     * Returns itself, so every for-each loop shares one cursor, and a second loop starts where the
     * first one stopped.
     */
    @Override
    public Iterator iterator() {
        return this;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        int newPos = pos;
        pos++;
        return acontents[newPos];
    }
}
