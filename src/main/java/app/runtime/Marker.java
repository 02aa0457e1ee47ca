/*
 * Declares an interface with no members.
 */
package app.runtime;

public interface Marker
{
}
