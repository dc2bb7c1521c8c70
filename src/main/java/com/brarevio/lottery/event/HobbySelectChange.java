/*
 * Data-free event class; only its type matters to any receiver.
 */
package com.brarevio.lottery.event;

public class HobbySelectChange {
}
