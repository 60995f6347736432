// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// sets a private field by name, looking through the class hierarchy.
package se.pridenex.kit.reflect;

import java.lang.reflect.Field;

public final class ReflectHelper {
    private ReflectHelper() {
    }

    public static void setPrivateField(Object target, String name, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + target.getClass());
    }
}
