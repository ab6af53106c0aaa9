// Stand-in for Paper's Dialog, its builder and its builder factory.
package io.papermc.paper.dialog;

import io.papermc.paper.registry.data.dialog.DialogBase;
import io.papermc.paper.registry.data.dialog.type.DialogType;
import java.util.function.UnaryOperator;
import net.kyori.adventure.dialog.DialogLike;

public record Dialog(DialogBase base, DialogType type) implements DialogLike {
    /**
     * Applies the operator to a dialog with null base and type, where Paper hands a builder
     * factory instead.
     */
    public static Dialog create(UnaryOperator<Dialog> value) { return value.apply(new Dialog(null, null)); }
    public Dialog empty() { return this; }
    public Dialog base(DialogBase base) { return new Dialog(base, type); }
    public Dialog type(DialogType type) { return new Dialog(base, type); }
}
