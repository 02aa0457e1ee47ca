// Stand-in for the ads SDK's async future transform function (not served here).
package app.runtime;

public interface AsyncMapper {
    ResultFuture apply(Object input);
}
