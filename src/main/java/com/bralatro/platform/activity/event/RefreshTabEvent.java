/*
 * Carries no data; posting it signals by its type alone.
 */
package com.bralatro.platform.activity.event;

public class RefreshTabEvent {
}
