/*
 * Forwards a boolean change to its controller: true calls activate on that instance, and false
 * goes through the static ToggleController.deactivate with the same controller.
 */
package app.runtime;

public final class BooleanToggleListener implements ToggleListener
{
    public final ToggleController controller;
    
    public BooleanToggleListener(final ToggleController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void onChanged(final boolean b) {
        if (b) {
            this.controller.activate();
            return;
        }
        ToggleController.deactivate(this.controller);
    }
}
