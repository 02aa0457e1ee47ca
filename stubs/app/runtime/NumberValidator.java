// Stand-in for the ads SDK's protobuf enum verifier (not served here).
package app.runtime;

public interface NumberValidator {
    boolean isValid(int number);
}
