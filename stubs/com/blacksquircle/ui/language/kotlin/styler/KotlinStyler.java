// Stand-in for the Kotlin language module's styler: a regex tokenizer over the editor's colour scheme.
package com.blacksquircle.ui.language.kotlin.styler;

import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.language.base.span.StyleSpan;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;
import com.blacksquircle.ui.language.base.styler.LanguageStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KotlinStyler implements LanguageStyler {

    public static KotlinStyler instance;

    // One alternative per token kind; at a given position the earlier alternative wins, so
    // comments and strings hide the words inside them. Group numbers are the kinds below.
    private static final Pattern TOKENS = Pattern.compile(
            "(//[^\\n]*|/\\*[\\s\\S]*?(?:\\*/|$))"
            + "|(\"\"\"[\\s\\S]*?(?:\"\"\"|$)|\"(?:[^\"\\\\\\n]|\\\\.)*\"?|'(?:[^'\\\\\\n]|\\\\.)*'?)"
            + "|(@[A-Za-z_]\\w*)"
            + "|(\\b(?:0[xX][0-9a-fA-F_]+|0[bB][01_]+|\\d[\\d_]*(?:\\.\\d[\\d_]*)?(?:[eE][+-]?\\d+)?)[uU]?[fFL]?\\b)"
            + "|(\\b(?:true|false|null)\\b)"
            + "|(\\b(?:abstract|annotation|as|break|by|catch|class|companion|const|constructor"
            + "|continue|crossinline|data|do|else|enum|external|final|finally|for|fun|if|import|in"
            + "|infix|init|inline|inner|interface|internal|is|lateinit|noinline|object|open"
            + "|operator|out|override|package|private|protected|public|reified|return|sealed|super"
            + "|suspend|tailrec|this|throw|try|typealias|val|var|vararg|when|where|while)\\b)"
            + "|(\\b[A-Z]\\w*)"
            + "|(\\b[a-z_]\\w*(?=\\s*\\())"
            + "|([-+*/%=!<>&|^~?:.,;(){}\\[\\]])");

    private static final int COMMENT = 1;
    private static final int STRING = 2;
    private static final int ANNOTATION = 3;
    private static final int NUMBER = 4;
    private static final int LANG_CONST = 5;
    private static final int KEYWORD = 6;
    private static final int TYPE = 7;
    private static final int METHOD = 8;
    private static final int OPERATOR = 9;

    public KotlinStyler(Object unusedMarker) {
    }

    @Override
    public List<SyntaxHighlightSpan> execute(String source, ColorScheme scheme) {
        List<SyntaxHighlightSpan> spans = new ArrayList<>();
        Matcher matcher = TOKENS.matcher(source);
        while (matcher.find()) {
            int kind = COMMENT;
            while (matcher.start(kind) == -1) {
                kind++;
            }
            StyleSpan style = new StyleSpan(colorOf(kind, scheme), false, kind == COMMENT, false, false);
            spans.add(new SyntaxHighlightSpan(style, matcher.start(), matcher.end()));
        }
        return spans;
    }

    private static int colorOf(int kind, ColorScheme scheme) {
        switch (kind) {
            case COMMENT:
                return scheme.getCommentColor();
            case STRING:
                return scheme.getStringColor();
            case ANNOTATION:
                return scheme.getPreprocessorColor();
            case NUMBER:
                return scheme.getNumberColor();
            case LANG_CONST:
                return scheme.getLangConstColor();
            case KEYWORD:
                return scheme.getKeywordColor();
            case TYPE:
                return scheme.getTypeColor();
            case METHOD:
                return scheme.getMethodColor();
            default:
                return scheme.getOperatorColor();
        }
    }
}
