/*
 * Builds one set of cached value sources from an app component, a context and a name. The indexed
 * and default sources are created first because the composite, combined and parameterized
 * factories take them as inputs. The combined and parameterized sources also depend on the
 * composite source. Each source is wrapped with CachedProvider.wrap.
 */
package app.runtime;

import android.content.Context;

public final class ProviderSet
{
    public final ValueSource indexedSource;
    public final ValueSource defaultSource;
    public final ValueSource compositeSource;
    public final ValueSource combinedSource;
    public final ValueSource parameterizedSource;
    
    public ProviderSet(final AppComponent component, final Context context, final String name) {
        final InstanceFactory contextFactory = InstanceFactory.of(context);
        final ValueSource primarySource = component.primarySource;
        final ValueSource secondarySource = component.secondarySource;
        // The bundle pairs the context factory with the component's primary and secondary sources,
        // and it feeds only the composite factory.
        final SourceBundle bundle = new SourceBundle(contextFactory, primarySource, secondarySource);
        this.indexedSource = CachedProvider.wrap(new IndexedFactory(2, primarySource));
        this.defaultSource = CachedProvider.wrap(factories.Defaults.SOURCE);
        final ValueSource sharedSource = component.sharedSource;
        final InstanceFactory sharedFactory = component.sharedFactory;
        this.compositeSource = CachedProvider.wrap(new CompositeFactory(contextFactory, sharedSource, sharedFactory, bundle, this.indexedSource, this.defaultSource));
        this.combinedSource = CachedProvider.wrap(new CombinedFactory(this.compositeSource, this.indexedSource, this.defaultSource, 2));
        // The name becomes an instance factory so that it can be passed to the parameterized
        // factory like the other inputs.
        final InstanceFactory nameFactory = InstanceFactory.from(name);
        final ModuleState module = component.module;
        this.parameterizedSource = CachedProvider.wrap(new ParameterizedFactory(nameFactory, this.compositeSource, contextFactory, this.indexedSource, this.defaultSource, module, 1));
    }
}
