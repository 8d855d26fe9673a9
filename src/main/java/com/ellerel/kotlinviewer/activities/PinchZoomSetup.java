package com.ellerel.kotlinviewer.activities;

import b8.i_2;

import k8.l_2;

import l8.h_2;

// Sets the pinch zoom limits of the code view.
public final class PinchZoomSetup extends h_2 implements l_2 {
    /**
     * f keeps no state, so this one shared instance serves every caller.
     */
    public static final PinchZoomSetup INSTANCE = new PinchZoomSetup();

    public PinchZoomSetup() {
        super(1);
    }

    @Override
    public Object f(Object obj) {
        h2.a_2 zoom = (h2.a_2) obj;
        // The same two values are written on every call, whatever the fields held before.
        zoom.c = 10.0f;
        zoom.d = 30.0f;
        return i_2.a;
    }
}
