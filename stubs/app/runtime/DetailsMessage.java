// Stand-in for the ads SDK's details message (not served here).
package app.runtime;

public final class DetailsMessage {
}
