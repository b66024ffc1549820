// Stand-in for Flutter's BasicMessageChannel: a named channel on the messenger.
package e.a.a.a;

public class c_2<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void a(T reply);
    }

    private final d_2 messenger;
    private final String name;

    public c_2(d_2 messenger, String name, r codec) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the channel's handler; null clears it. */
    @SuppressWarnings("unchecked")
    public void a(MessageHandler<T> handler) {
        messenger.setHandler(name, (MessageHandler<Object>) handler);
    }
}
