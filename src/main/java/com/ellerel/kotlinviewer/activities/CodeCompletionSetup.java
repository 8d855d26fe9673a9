/*
 * A one-argument Kotlin function object that takes the editor's autocomplete plugin and installs a
 * SuggestionAdapter built for the captured CodeViewerActivity. It returns Unit.
 */
package com.ellerel.kotlinviewer.activities;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pdfviewer.SuggestionAdapter;

// Installs the suggestion adapter on the editor's code completion.
public final class CodeCompletionSetup extends Lambda implements Function1 {
    public final CodeViewerActivity activity;

    public CodeCompletionSetup(CodeViewerActivity activity) {
        // The 1 passed to Lambda is the function's arity, which matches invoke's single argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        com.blacksquircle.ui.editorkit.plugin.autocomplete.AutoCompletePlugin completion = (com.blacksquircle.ui.editorkit.plugin.autocomplete.AutoCompletePlugin) obj;
        SuggestionAdapter adapter = new SuggestionAdapter(this.activity);
        completion.setSuggestionAdapter(adapter);
        return Unit.INSTANCE;
    }
}
