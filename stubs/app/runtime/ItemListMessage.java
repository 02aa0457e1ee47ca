// Stand-in for the ads SDK's item list message (not served here).
package app.runtime;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage extends LiteMessage implements MessageContract {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public List<ItemEntry> items = new ArrayList<>();

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addItem(ItemListMessage message, ItemEntry item) {
        message.items.add(item);
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        // Codes 1, 3 and 5 give null, unlike generated protobuf-lite messages.
        return code == 4 ? new ItemListMessage() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
