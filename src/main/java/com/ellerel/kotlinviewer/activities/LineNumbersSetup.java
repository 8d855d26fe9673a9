package com.ellerel.kotlinviewer.activities;

import b8.i_2;

import k8.l_2;

import l8.h_2;

// Enables the line number options of the code view.
public final class LineNumbersSetup extends h_2 implements l_2 {
    /**
     * f keeps no state, so this one shared instance serves every caller.
     */
    public static final LineNumbersSetup INSTANCE = new LineNumbersSetup();

    public LineNumbersSetup() {
        super(1);
    }

    @Override
    public Object f(Object obj) {
        g2.a_2 lineNumbers = (g2.a_2) obj;
        // Both options are switched on unconditionally. Nothing here turns them off.
        lineNumbers.c = true;
        lineNumbers.d = true;
        return i_2.a;
    }
}
