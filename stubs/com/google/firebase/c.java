// Stand-in for Firebase's app object (FirebaseApp; Firebase is not available here). Written from its
// caller: SplashActivity gets the default app with h() and a component with f(Class). No servers
// are used, so the default app exists without initialisation; each component is made on first use.
package com.google.firebase;

import com.google.firebase.crashlytics.b;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class c {

    private static c defaultApp;

    private final Map<Class<?>, Supplier<?>> factories = new HashMap<>();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private c() {
        factories.put(b.class, b::new);
    }

    /** The default app, created on first use. */
    public static synchronized c h() {
        if (defaultApp == null) {
            defaultApp = new c();
        }
        return defaultApp;
    }

    /** The app's component of that type, or null when no such component is registered. */
    public synchronized <T> T f(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            Supplier<?> factory = factories.get(type);
            if (factory == null) {
                return null;
            }
            component = factory.get();
            components.put(type, component);
        }
        return type.cast(component);
    }
}
