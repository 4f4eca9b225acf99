// Stand-in for Forge's event bus: calls the @SubscribeEvent methods for a posted event's type, highest priority first.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class in this stub, while Forge's IEventBus is an interface that its event bus implements.
 */
public class IEventBus {
    private record Listener(Object target, Method method, EventPriority priority) {}

    private final Set<Object> registered = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    // A Class subscribes its static methods, any other object its instance methods; each target once.
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(new Listener(statics ? null : target, method, subscribe.priority()));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /**
     * Returns nothing and knows no cancelling, unlike Forge's post, which returns whether the
     * event was cancelled.
     */
    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Matches on the parameter's class alone, while Forge also tells generic events apart
            // by their type argument.
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
