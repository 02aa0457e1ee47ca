// Stand-in for the ads SDK's holder of a state target (not served here).
package state;

public final class TargetHolder {
    public Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
