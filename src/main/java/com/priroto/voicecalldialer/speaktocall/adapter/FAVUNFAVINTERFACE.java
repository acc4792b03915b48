/*
 * Declares one callback, Check_Zero, that takes a list position.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

public interface FAVUNFAVINTERFACE {
    void Check_Zero(int position);
}
