package com.syvorix.cast.dmr.registry;

/**
 * Handles the actions of one service.
 */
public interface ActionHandler extends Identifiable {
}
