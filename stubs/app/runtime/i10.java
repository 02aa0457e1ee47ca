// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not served here): no adapters.
package app.runtime;

public final class i10 {
}
