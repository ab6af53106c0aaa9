// Stand-in for Paper's DialogType; multi-action is the only kind, and its own builder. Buttons print one a line.
package io.papermc.paper.registry.data.dialog.type;

import io.papermc.paper.registry.data.dialog.ActionButton;
import java.util.List;

public record DialogType(List<ActionButton> actions) {
    public static DialogType multiAction(List<ActionButton> actions) { return new DialogType(actions); }
    public DialogType columns(int columns) { return this; }
    public DialogType build() { return this; }
}
