/*
 * Receives a notice on connect and one call for each incoming server message.
 */
package unnamed;

public interface ConnectionListener {

    void onConnect();

    void onMessage(ServerMessage message);

}
