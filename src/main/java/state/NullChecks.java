package state;

public abstract class NullChecks {
    // Only null passes; any other value fails as an invalid cast.
    public static void checkCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
