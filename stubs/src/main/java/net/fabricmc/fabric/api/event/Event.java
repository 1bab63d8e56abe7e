// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event;
import java.util.*;
import net.minecraft.world.*;
import java.lang.reflect.*;
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;
    public Event(Class<T> t) {
        // Fabric API events build their own invokers; this proxy stops at the first non-pass
        // result.
        invoker = (T) Proxy.newProxyInstance(t.getClassLoader(), new Class[] { t }, (x, m, a) -> {
            for (T l : List.copyOf(listeners)) {
                Object r;
                try { r = m.invoke(l, a); } catch (InvocationTargetException e) { throw e.getCause(); }
                if (r != null && r != Boolean.TRUE && r != InteractionResult.PASS) return r;
            }
            return m.getReturnType() == InteractionResult.class ? InteractionResult.PASS : true;
        });
    }
    public void register(T l) { listeners.add(l); }
    public T invoker() { return invoker; }
}
