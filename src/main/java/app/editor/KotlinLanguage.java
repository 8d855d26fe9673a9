/*
 * Gathers unrelated helpers behind one stateless class. As the editor's language entry named
 * "kotlin", it hands out a suggestion provider and a styler that are created lazily and then
 * shared through their static instance fields, plus a parser whose results carry null. It also
 * creates Signature objects by algorithm, maps exceptions to empty strings, and checks int and
 * Object arrays for a value by linear scan. The static fields hold shared constants:
 * interchangeable instances, empty iterator and iterable objects, a sentinel symbol and
 * fixed-order attribute id arrays for card and coordinator layouts.
 */
package app.editor;

import android.content.Context;

import com.ellerel.kotlinviewer.R;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Iterator;

import app.collections.EmptyIterable;
import app.collections.bo0;
import app.collections.EventApplier;
import app.collections.mn1;
import app.collections.rz0;
import app.collections.ss0;
import app.collections.un0;
import app.collections.Mapper;
import app.collections.EmptyIterator;

import com.blacksquircle.ui.language.kotlin.provider.KotlinProvider;
import com.blacksquircle.ui.language.kotlin.styler.KotlinStyler;
import com.google.crypto.tink.subtle.EngineWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;

/**
 * Has no instance fields, so the shared instances j, l and m behave identically.
 */
public class KotlinLanguage implements EngineWrapper, Mapper, EventApplier, mn1, ss0, com.blacksquircle.ui.language.base.Language {

    /**
     * Linear scan; an empty array returns false.
     */
    public static boolean contains(int[] values, int target) {
        // Returns at the first equal value, so duplicates make no difference; for example {1, 2,
        // 3} with target 2 stops at the second element.
        for (int value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates KotlinProvider.instance on the first call and returns that same object afterwards.
     */
    public com.blacksquircle.ui.language.base.provider.SuggestionProvider getProvider() {
        // KotlinProvider.instance is a shared static, so anything another caller stored there is
        // what this method returns.
        KotlinProvider instance = KotlinProvider.instance;
        if (instance == null) {
            // Built with a null argument and stored before returning, so later calls skip
            // construction.
            instance = new KotlinProvider(null);
            KotlinProvider.instance = instance;
        }
        return instance;
    }
    /**
     * A fixed identifier reported to the editor's language framework.
     */
    public String getName() { return "kotlin"; }
    /**
     * Ignores the name and source and always returns a ParseResult built with null, so this
     * language never produces parse output.
     */
    public com.blacksquircle.ui.language.base.parser.LanguageParser getParser() { return (name, source) -> new com.blacksquircle.ui.language.base.model.ParseResult(null); }

    /**
     * The cast means any argument that is not a un0 throws ClassCastException before z is reached.
     */
    public void apply(Object obj) {
        un0 target = (un0)obj;
        target.z();
    }

    /**
     * Created at class initialization, like l and m; the tests call getInstance and map through
     * this one.
     */
    public static final KotlinLanguage j = new KotlinLanguage();


    /**
     * A null provider lets Signature pick any installed provider. Otherwise the given provider
     * must support the algorithm, or NoSuchAlgorithmException is thrown.
     */
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }

    /**
     * Every input maps to an empty string; a non-Exception argument fails the cast.
     */
    public Object map(Object obj) {
        // A null argument passes the cast, so null also maps to an empty string.
        Exception e = (Exception)obj;
        return "";
    }

    public void f(boolean flag, Context ctx, bo0 resp) {

    }

    /**
     * Built once at class load with argument 0 and shared by every reader of the field.
     */
    public static final rz0 k = new rz0(0);

    public static final KotlinLanguage l = new KotlinLanguage();

    public static final KotlinLanguage m = new KotlinLanguage();

    /**
     * Creates KotlinStyler.instance once and returns it on later calls.
     */
    public com.blacksquircle.ui.language.base.styler.LanguageStyler getStyler() {
        KotlinStyler instance = KotlinStyler.instance;
        // The check reads the static field, while the local variable carries the value returned
        // from either branch.
        if (KotlinStyler.instance == null) {
            instance = new KotlinStyler(null);
            KotlinStyler.instance = instance;
        }
        return instance;
    }

    /**
     * A null array counts as empty. Equality is decided by Intrinsics.areEqual, and the first match returns
     * true.
     */
    public static boolean contains(Object[] objectArr, Object obj) {
        // Taking length 0 for a null array means the loop never runs, so the array is never
        // dereferenced.
        int length;
        if (objectArr != null) {
            length = objectArr.length;
        } else {
            length = 0;
        }
        for (int i = 0; i < length; i++) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so {"a",
            // null} contains null.
            if (Intrinsics.areEqual(objectArr[i], obj)) {
                // Inside the loop i is never negative, so a match always returns true.
                return i >= 0;
            }
        }
        return false;
    }

    /**
     * Created once and shared, so every user gets the same iterator object.
     */
    public static final Iterator EMPTY_ITERATOR = new EmptyIterator();

    public static final Iterable EMPTY_ITERABLE = new EmptyIterable();

    /**
     * Two platform attributes followed by the app's own, in a fixed order; code that reads values
     * by position depends on this order.
     */
    public static final int[] CARD_VIEW_ATTRS = {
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

    /**
     * A unique object: only this exact reference compares equal to it.
     */
    public static final Object NO_DECISION = new Symbol("NO_DECISION");

    /**
     * Follows the same fixed-order rule as CARD_VIEW_ATTRS.
     */
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {
            R.attr.keylines,
            R.attr.statusBarBackground
    };

    /**
     * Per-child attributes; the platform layout_gravity comes first, followed by the app's
     * attributes.
     */
    public static final int[] COORDINATOR_LAYOUT_CHILD_ATTRS = {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline,
    };
}
