// Stand-in for Forge's IEventBus: listeners by event type, called in the order they were added.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    <E> void addListener(Class<E> type, Consumer<? super E> listener);

    /**
     * Returns nothing; Forge's post returns whether the event was cancelled.
     */
    void post(Object event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Listener> listeners = new ArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public <E> void addListener(Class<E> type, Consumer<? super E> listener) {
                listeners.add(new Listener(type, (Consumer<Object>) listener));
            }

            @Override
            public void post(Object event) {
                for (Listener listener : List.copyOf(listeners)) {
                    if (listener.type().isInstance(event)) {
                        listener.action().accept(event);
                    }
                }
            }
        };
    }

    record Listener(Class<?> type, Consumer<Object> action) {
    }
}
