/*
 * A writer whose write throws a NullPointerException for every index and value.
 */
package app.runtime;

public final class NullConsumer implements ValueWriter, FieldSink
{
    @Override
    public final void write(final int index, final Object value) {
        throw null;
    }
}
