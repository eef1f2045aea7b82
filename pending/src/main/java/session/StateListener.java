package session;

public interface StateListener {
}
