package unnamed;

/** Stands in for Firebase Database's server message. */
public final class ServerMessage {
}
