// Stand-in for the ads SDK's provider (javax.inject.Provider) (not served here).
package app.runtime;

public interface ValueSource {
    Object get();
}
