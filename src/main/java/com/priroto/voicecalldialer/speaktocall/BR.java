/*
 * Holds the binding-variable id table; only the catch-all id 0 is defined.
 */
package com.priroto.voicecalldialer.speaktocall;

public class BR {
    public static final int _all = 0;
}
