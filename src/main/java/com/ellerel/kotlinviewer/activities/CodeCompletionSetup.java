package com.ellerel.kotlinviewer.activities;

import android.widget.MultiAutoCompleteTextView;

import b8.i_2;

import k8.l_2;

import l8.g_2;
import l8.h_2;

import pdfviewer.SuggestionAdapter;

// Installs the suggestion adapter on the editor's code completion.
public final class CodeCompletionSetup extends h_2 implements l_2 {
    public final CodeViewerActivity activity;

    public CodeCompletionSetup(CodeViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object f(Object obj) {
        c2.a_2 completion = (c2.a_2) obj;
        c2.b_2 adapter = new SuggestionAdapter(this.activity);
        // The adapter is set even when there is no text view. It is attached to the view only when
        // one exists.
        completion.c = adapter;
        if (completion.b != null) {
            l2.a_2 syntax = completion.f();
            if (syntax != null) {
                n2.a_2 style = syntax.a();
                if (style != null) {
                    // The style is copied only when both syntax and style exist. Otherwise the
                    // adapter keeps its own.
                    adapter.k = style;
                }
            }
            MultiAutoCompleteTextView textView = completion.b;
            g_2.b(textView);
            textView.setAdapter(adapter);
        }
        return i_2.a;
    }
}
