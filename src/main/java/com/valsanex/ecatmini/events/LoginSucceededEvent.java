/*
 * Empty marker event announcing a successful login; it carries no data.
 */
package com.valsanex.ecatmini.events;

public class LoginSucceededEvent {
}
