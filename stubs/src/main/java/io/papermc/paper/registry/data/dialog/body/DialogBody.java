// Stand-in for Paper's plain message DialogBody.
package io.papermc.paper.registry.data.dialog.body;

import net.kyori.adventure.text.Component;

public record DialogBody(Component contents) {
    public static DialogBody plainMessage(Component contents, int width) { return new DialogBody(contents); }
}
