package d.s.f;

import java.util.Iterator;
import java.util.ServiceLoader;

/** The app's service locator: the implementation of a service interface named in META-INF/services. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public <T> T a(Class<T> service) {
        Iterator<T> it = ServiceLoader.load(service, service.getClassLoader()).iterator();
        if (!it.hasNext()) {
            throw new IllegalStateException("no implementation of " + service.getName());
        }
        return it.next();
    }
}
