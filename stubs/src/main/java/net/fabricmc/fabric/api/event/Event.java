// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.world.InteractionResult;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            for (T listener : List.copyOf(listeners)) {
                Object result;
                try { result = method.invoke(listener, args); } catch (InvocationTargetException e) { throw e.getCause(); }
                if (result != null && result != Boolean.TRUE && result != InteractionResult.PASS) return result;
            }
            return method.getReturnType() == boolean.class ? true : method.getReturnType() == void.class ? null : InteractionResult.PASS;
        }));
    }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
