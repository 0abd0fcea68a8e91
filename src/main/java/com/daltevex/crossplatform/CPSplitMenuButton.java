/*
 * Split menu button contract with one default command, further added commands and an enabled
 * state.
 */
package com.daltevex.crossplatform;

import com.daltevex.command.UICommand;

/**
 * Split menu button.
 */
public interface CPSplitMenuButton<Component> extends CPComponent<Component> {

    void setDefaultCommand(final UICommand command);

    void addCommand(final UICommand uiCommand);

    void setEnabled(final boolean enabled);
}
