package com.ellerel.kotlinviewer.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Enables the line number options of the code view.
public final class LineNumbersSetup extends Lambda implements Function1 {
    /**
     * It keeps no state, so this one shared instance serves every caller.
     */
    public static final LineNumbersSetup INSTANCE = new LineNumbersSetup();

    public LineNumbersSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        com.blacksquircle.ui.editorkit.plugin.linenumbers.LineNumbersPlugin lineNumbers = (com.blacksquircle.ui.editorkit.plugin.linenumbers.LineNumbersPlugin) obj;
        // Both options are switched on unconditionally. Nothing here turns them off.
        lineNumbers.setLineNumbers(true);
        lineNumbers.setHighlightCurrentLine(true);
        return Unit.INSTANCE;
    }
}
