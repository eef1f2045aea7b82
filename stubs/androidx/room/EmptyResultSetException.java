// Stand-in for Room's RxJava 2 bridge (androidx.room:room-rxjava2, not served here): a query that must give a row gave none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
