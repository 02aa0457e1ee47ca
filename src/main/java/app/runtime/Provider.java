/*
 * A subtype of ValueSource that adds no methods; the providers here implement get through it.
 */
package app.runtime;

public interface Provider extends ValueSource
{
}
