/*
 * Declares no members, so any class can be used as a command.
 */
package com.daltevex.command;

public interface UICommand {
}
