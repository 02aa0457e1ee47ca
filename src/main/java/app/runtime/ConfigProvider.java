/*
 * Assembles a new GbidSignal on each get call. It combines a signal client, two flags read from
 * module params, the shared background executor and a scheduled executor. The providers are read
 * in a fixed order, and both presence checks run before the scheduled executor provider is
 * touched.
 */
package app.runtime;

import java.util.concurrent.ScheduledExecutorService;

public final class ConfigProvider implements Provider
{
    public final ValueSource clientProvider;
    public final ValueSource gbidProvider;
    public final ValueSource flagProvider;
    public final ValueSource optionsProvider;
    public final ValueSource executorProvider;
    
    /**
     * The fields are declared as ValueSource, but get casts the gbid, flag and options sources
     * back to these concrete types.
     */
    public ConfigProvider(final ValueSource clientProvider, final GbidFlagProvider gbidProvider, final ParamsFlagProvider flagProvider, final OptionsProvider optionsProvider, final ValueSource executorProvider) {
        this.clientProvider = clientProvider;
        this.gbidProvider = gbidProvider;
        this.flagProvider = flagProvider;
        this.optionsProvider = optionsProvider;
        this.executorProvider = executorProvider;
    }
    
    @Override
    public final Object get() {
        final SignalClient client = (SignalClient)this.clientProvider.get();
        // The casts require the concrete provider types passed to the constructor; any other
        // ValueSource fails here with ClassCastException.
        final boolean isGbid = Boolean.valueOf(((GbidFlagProvider)this.gbidProvider).module.params.extras.getBoolean("is_gbid"));
        final boolean vert = Boolean.valueOf(((ParamsFlagProvider)this.flagProvider).module.params.vert);
        final BackgroundExecutor executor = AppExecutors.BACKGROUND;
        // The background executor and the options value are checked before the scheduled executor
        // is fetched.
        Checks.checkPresent(executor);
        Checks.checkPresent(((OptionsProvider)this.optionsProvider).module.params.options);
        final ScheduledExecutorService service = (ScheduledExecutorService)this.executorProvider.get();
        return new GbidSignal(client, isGbid, vert, executor, service);
    }
}
