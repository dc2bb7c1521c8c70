/*
 * Empty event type; receivers act on its class alone, it carries nothing.
 */
package com.brarevio.lottery.event;

public class EndRefreshingEvent {
}
