// Stand-in for Fabric API (Event: listeners in registration order behind one invoker), not the real library code.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** The invoker factory gets the live listener list (EventFactory.createArrayBacked's role). */
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) { return new Event<>(invokerFactory); }
    public void register(T listener) { listeners.add(java.util.Objects.requireNonNull(listener)); }
    public T invoker() { return invoker; }
    public List<T> listeners() { return List.copyOf(listeners); }
}
