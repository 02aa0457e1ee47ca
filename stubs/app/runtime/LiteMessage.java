// Stand-in for protobuf-lite's GeneratedMessageLite (not served here). dispatch() takes the method
// codes the generated code uses: 1 is-initialized, 3 message info, 4 new mutable instance,
// 5 new builder, 6 default instance.
package app.runtime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    static final Map<Class, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dispatch(LiteMessage message, int code);

    /** A new mutable message with this one's field values (lists copied). */
    final LiteMessage mutableCopy() {
        LiteMessage copy = (LiteMessage) dispatch(null, 4);
        for (Class c = getClass(); c != LiteMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(this);
                    field.set(copy, value instanceof List ? new ArrayList((List) value) : value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }
}
