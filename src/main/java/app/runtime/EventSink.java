/*
 * Callback interface that receives an index, and a result paired with a handle.
 */
package app.runtime;

public interface EventSink
{
    void onIndex(int index);

    void onResult(Object result, ResultHandle callback);
}
