// Stand-in for the ads SDK's item message (not served here).
package app.runtime;

public final class ItemMessage {
}
