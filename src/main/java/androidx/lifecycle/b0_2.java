package androidx.lifecycle;

import android.content.Context;

import com.ellerel.kotlinviewer.R;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Iterator;

import app.collections.ac2;
import app.collections.bo0;
import app.collections.fq0;
import app.collections.mn1;
import app.collections.rz0;
import app.collections.ss0;
import app.collections.un0;
import app.collections.y72;
import app.collections.zb2;

import o3.d0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;

/**
 * Has no instance fields, so the shared instances j, l and m behave identically.
 */
public class b0_2 implements d0_2, y72, fq0, mn1, ss0, com.blacksquircle.ui.language.base.Language {

    /**
     * Linear scan; an empty array returns false.
     */
    public static boolean e(int[] values, int target) {
        for (int value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates t2.a_2.b on the first call and returns that same object afterwards.
     */
    public com.blacksquircle.ui.language.base.provider.SuggestionProvider getProvider() {
        t2.a_2 instance = t2.a_2.b;
        if (instance == null) {
            instance = new t2.a_2(null);
            t2.a_2.b = instance;
        }
        return instance;
    }
    public String getName() { return "kotlin"; }
    public com.blacksquircle.ui.language.base.parser.LanguageParser getParser() { return (name, source) -> new com.blacksquircle.ui.language.base.model.ParseResult(null); }

    public void d_4(Object obj) {
        un0 target = (un0)obj;
        target.z();
    }

    public static final b0_2 j = new b0_2();


    /**
     * A null provider lets Signature pick any installed provider. Otherwise the given provider
     * must support the algorithm, or NoSuchAlgorithmException is thrown.
     */
    public Object b(String str, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Signature.getInstance(str);
        }
        return Signature.getInstance(str, provider);
    }

    /**
     * Every input maps to an empty string; a non-Exception argument fails the cast.
     */
    public Object d(Object obj) {
        Exception e = (Exception)obj;
        return "";
    }

    public void f(boolean flag, Context ctx, bo0 resp) {

    }

    public static final rz0 k = new rz0(0);

    public static final b0_2 l = new b0_2();

    public static final b0_2 m = new b0_2();

    /**
     * Creates u2.a_2.c once and returns it on later calls.
     */
    public com.blacksquircle.ui.language.base.styler.LanguageStyler getStyler() {
        u2.a_2 instance = u2.a_2.c;
        if (u2.a_2.c == null) {
            instance = new u2.a_2(null);
            u2.a_2.c = instance;
        }
        return instance;
    }

    /**
     * A null array counts as empty. Equality is decided by d4.l_2.a, and the first match returns
     * true.
     */
    public static boolean g(Object[] objectArr, Object obj) {
        int length;
        if (objectArr != null) {
            length = objectArr.length;
        } else {
            length = 0;
        }
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(objectArr[i], obj)) {
                return i >= 0;
            }
        }
        return false;
    }

    public static final Iterator n = new zb2();

    public static final Iterable o = new ac2();

    public static final int[] p = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop,
    };

    public static final Object q = new Symbol("NO_DECISION");

    public static final int[] r = {
            R.attr.keylines,
            R.attr.statusBarBackground
    };

    public static final int[] s = {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline,
    };
}
