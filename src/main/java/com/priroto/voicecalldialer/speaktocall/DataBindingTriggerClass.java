/*
 * Empty class with no members; nothing in it runs.
 */
package com.priroto.voicecalldialer.speaktocall;

public class DataBindingTriggerClass {
}
