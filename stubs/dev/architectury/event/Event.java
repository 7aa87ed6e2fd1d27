// Stand-in for Architectury's Event.
package dev.architectury.event;

import java.lang.reflect.Proxy;
import java.util.*;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object result = null;
            // Yields the last result; Architectury stops at an interrupting one.
            for (T listener : listeners) result = method.invoke(listener, args);
            return result;
        });
    }

    public T invoker() { return invoker; }
    public void register(T listener) { listeners.add(listener); }
}
