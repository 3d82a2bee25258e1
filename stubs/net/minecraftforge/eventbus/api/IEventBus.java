// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    // Each static @SubscribeEvent method hears the events of its parameter's type.
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                // The parameter count is not checked, whereas Forge requires exactly one.
                Class<?> type = method.getParameterTypes()[0];
                listeners.add(event -> {
                    if (type.isInstance(event)) { invoke(method, event); }
                });
            }
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addListener(Consumer<Event> listener) { listeners.add(listener); }

    // A canceled event reaches no further listener; true when it was canceled.
    public boolean post(Event event) {
        // Listeners run in the order they were added; Forge sorts them by priority.
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            if (!event.isCanceled()) { listener.accept(event); }
        }
        return event.isCanceled();
    }
}
