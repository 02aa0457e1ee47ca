// Stand-in for the ads SDK's item entry message (not served here).
package app.runtime;

public final class ItemEntry {
}
