/*
 * Builds an ItemListMessage starting from its default instance; addItem calls ensureMutable before
 * it appends to the message being built.
 */
package app.runtime;

public final class Builder extends MessageBuilder implements MessageContract
{
    public final void addItem(final ItemEntry value) {
        this.ensureMutable();
        ItemListMessage.addItem((ItemListMessage)this.instance, value);
    }
    
    public Builder() {
        super(ItemListMessage.getDefaultInstance());
    }

    public Builder(final int i) {
        super(ItemListMessage.getDefaultInstance());
    }
}
