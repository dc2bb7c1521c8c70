/*
 * Empty event type with no fields; only its class is delivered.
 */
package com.brarevio.lottery.event;

public class TabBackgroundEvent {
}
