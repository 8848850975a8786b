/*
 * Empty marker event signalling a restart request; it carries no data.
 */
package com.valsanex.ecatmini.events;

public class RestartRequestEvent {
}
