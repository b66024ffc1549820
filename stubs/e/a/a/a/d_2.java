// Stand-in for Flutter's binary messenger: one handler per channel name. Messages travel as Java
// objects; send() does the Dart side's part.
package e.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private final Map<String, c_2.MessageHandler<Object>> handlers = new HashMap<>();

    void setHandler(String channel, c_2.MessageHandler<Object> handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends a message on a channel as Dart does; with no handler set, the reply is null. */
    public void send(String channel, Object message, c_2.Reply<Object> callback) {
        c_2.MessageHandler<Object> handler = handlers.get(channel);
        if (handler == null) {
            callback.a(null);
        } else {
            handler.onMessage(message, callback);
        }
    }
}
