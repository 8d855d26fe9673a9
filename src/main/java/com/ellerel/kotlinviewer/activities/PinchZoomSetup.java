package com.ellerel.kotlinviewer.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Sets the pinch zoom limits of the code view.
public final class PinchZoomSetup extends Lambda implements Function1 {
    /**
     * It keeps no state, so this one shared instance serves every caller.
     */
    public static final PinchZoomSetup INSTANCE = new PinchZoomSetup();

    public PinchZoomSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        com.blacksquircle.ui.editorkit.plugin.pinchzoom.PinchZoomPlugin zoom = (com.blacksquircle.ui.editorkit.plugin.pinchzoom.PinchZoomPlugin) obj;
        // The same two values are written on every call, whatever the fields held before.
        zoom.setMinTextSize(10.0f);
        zoom.setMaxTextSize(30.0f);
        return Unit.INSTANCE;
    }
}
