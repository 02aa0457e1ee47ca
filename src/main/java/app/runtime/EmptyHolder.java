/*
 * Declares a class with no fields or methods beyond the implicit constructor.
 */
package app.runtime;

public final class EmptyHolder
{
}
