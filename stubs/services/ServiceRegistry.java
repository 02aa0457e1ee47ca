// Stand-in for the ads SDK's ads service registry (not served here).
package services;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final FunctionFactory functionFactory = new FunctionFactory();
}
