/*
 * Empty marker event announcing a failed login; it carries no data.
 */
package com.valsanex.ecatmini.events;

public class LoginFailedEvent {
}
