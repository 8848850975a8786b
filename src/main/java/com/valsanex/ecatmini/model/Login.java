package com.valsanex.ecatmini.model;

/**
 * The body of a successful login. The session comes in the Set-Cookie header, so no member of the
 * body is read.
 */
public class Login {
}
