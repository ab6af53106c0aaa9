// Stand-in for Paper's multi-action DialogType and its builder.
package io.papermc.paper.registry.data.dialog.type;

import io.papermc.paper.registry.data.dialog.ActionButton;
import java.util.List;

public record DialogType(List<ActionButton> actions) {
    public static DialogType multiAction(List<ActionButton> actions) { return new DialogType(actions); }
    /**
     * Columns are dropped here; Paper keeps them.
     */
    public DialogType columns(int columns) { return this; }
    public DialogType build() { return this; }
}
