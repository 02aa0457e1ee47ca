// Stand-in for the ads SDK's future transform function (not served here).
package app.runtime;

public interface ResultMapper {
    Object apply(Object input);
}
