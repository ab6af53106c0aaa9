// Stand-in for Paper's DialogAction, with the dialog response that a click callback reads.
package io.papermc.paper.registry.data.dialog.action;

import java.util.function.BiConsumer;
import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.event.ClickCallback;

public interface DialogAction {
    static CustomClickAction customClick(BiConsumer<ResponseView, Audience> callback, ClickCallback.Options options) {
        return new CustomClickAction(callback);
    }

    record CustomClickAction(BiConsumer<ResponseView, Audience> callback) implements DialogAction {}

    interface ResponseView {
        String getText(String key);
    }
}
