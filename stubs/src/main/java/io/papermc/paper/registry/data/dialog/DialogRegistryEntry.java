// Stand-in for Paper's DialogRegistryEntry, also the dialog that Dialog.create returns.
package io.papermc.paper.registry.data.dialog;

import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.registry.data.dialog.type.DialogType;

public record DialogRegistryEntry(DialogBase base, DialogType type) implements Dialog {
    public static final class Builder {
        private DialogBase base;
        private DialogType type;
        public Builder base(DialogBase dialogBase) { base = dialogBase; return this; }
        public Builder type(DialogType dialogType) { type = dialogType; return this; }
        public DialogRegistryEntry build() { return new DialogRegistryEntry(base, type); }
    }
}
