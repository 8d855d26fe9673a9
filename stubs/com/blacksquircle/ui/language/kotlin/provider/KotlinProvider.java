// Stand-in for the Kotlin language module's suggestion provider: Kotlin keywords and common names plus the words of the open file.
package com.blacksquircle.ui.language.kotlin.provider;

import com.blacksquircle.ui.language.base.model.Suggestion;
import com.blacksquircle.ui.language.base.provider.SuggestionProvider;
import com.blacksquircle.ui.language.base.utils.WordsManager;

import java.util.HashSet;
import java.util.Set;

public final class KotlinProvider implements SuggestionProvider {

    public static KotlinProvider instance;

    private static final String[] KOTLIN_WORDS = {
            "abstract", "annotation", "as", "break", "by", "catch", "class", "companion", "const",
            "constructor", "continue", "crossinline", "data", "do", "else", "enum", "external",
            "false", "final", "finally", "for", "fun", "if", "import", "in", "infix", "init",
            "inline", "inner", "interface", "internal", "is", "lateinit", "noinline", "null",
            "object", "open", "operator", "out", "override", "package", "private", "protected",
            "public", "reified", "return", "sealed", "super", "suspend", "tailrec", "this", "throw",
            "true", "try", "typealias", "val", "var", "vararg", "when", "where", "while",
            "Any", "Array", "Boolean", "Byte", "Char", "Double", "Float", "Int", "List", "Long",
            "Map", "MutableList", "MutableMap", "MutableSet", "Nothing", "Set", "Short", "String",
            "Unit", "also", "apply", "arrayOf", "check", "lazy", "let", "listOf", "mapOf",
            "mutableListOf", "mutableMapOf", "print", "println", "repeat", "require", "run",
            "setOf", "toString", "with"
    };

    private final WordsManager wordsManager = new WordsManager();

    public KotlinProvider(Object unusedMarker) {
    }

    @Override
    public synchronized Set<Suggestion> getAll() {
        Set<Suggestion> all = new HashSet<>();
        for (String word : KOTLIN_WORDS) {
            all.add(new Suggestion(Suggestion.Type.NONE, word, ""));
        }
        all.addAll(wordsManager.getWords());
        return all;
    }

    @Override
    public synchronized void processLine(int lineNumber, String text) {
        wordsManager.processLine(lineNumber, text);
    }

    @Override
    public synchronized void deleteLine(int lineNumber) {
        wordsManager.deleteLine(lineNumber);
    }

    @Override
    public synchronized void clearLines() {
        wordsManager.clearLines();
    }
}
