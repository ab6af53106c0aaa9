// Stand-in for Paper's DialogResponseView.
package io.papermc.paper.dialog;

public interface DialogResponseView {
    String getText(String key);
}
