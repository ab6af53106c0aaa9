// Stand-in for Paper's ActionButton and its builder; screen layout is not kept.
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.registry.data.dialog.action.DialogAction;
import net.kyori.adventure.text.Component;

public record ActionButton(Component label, DialogAction action) {
    public static ActionButton builder(Component label) { return new ActionButton(label, null); }
    /**
     * Tooltip and width are dropped here; Paper's builder keeps both.
     */
    public ActionButton tooltip(Component tooltip) { return this; }
    public ActionButton width(int width) { return this; }
    public ActionButton action(DialogAction action) { return new ActionButton(label, action); }
    public ActionButton build() { return this; }
}
