// Stand-in for the ads SDK's Dagger InstanceFactory: a provider of one given instance (not served here).
package app.runtime;

public final class InstanceFactory implements ValueSource {
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }

    public static InstanceFactory from(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
