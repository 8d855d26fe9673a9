package app.editor.ui

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.ToastHelper
import com.ellerel.kotlinviewer.R
import com.ellerel.kotlinviewer.activities.CodeViewerActivity
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class SearchReplaceClickListener(
    @JvmField val searchInput: EditText,
    @JvmField val activity: CodeViewerActivity,
    @JvmField val searchMode: Boolean,
    @JvmField val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {

        val defaultValue = CodeViewerActivity.DEFAULT_INT

        val search = searchInput.text.toString()

        if (search.length > 0) {
            val pagerLayout = activity.layoutPageUpDown
            // The page up/down controls are shown in both modes.
            pagerLayout.setVisibility(View.VISIBLE)
            if (searchMode) {
                // highlight every match
                val editText = activity.editor
                try {
                    if (search.length > 0) {
                        // Pattern.quote makes the input match literally, so regex characters in it
                        // match themselves. UNICODE_CASE extends case-insensitive matching beyond
                        // ASCII.
                        val pattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                        val matcher = pattern.matcher(editText.getText())
                        while (matcher.find()) {
                            val classes = editText.J
                            // Matches are only highlighted while editText.J is set.
                            if (classes != null) {
                                val span = b2.b_2(
                                    classes,
                                    matcher.start(),
                                    matcher.end()
                                )
                                editText.I.add(span)
                                // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is
                                // inserted at its edges.
                                editText.getText().setSpan(
                                    span,
                                    span.k,
                                    span.l,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        if (!editText.I.isEmpty()) {
                            editText.j()
                        }
                    }
                } catch (e: PatternSyntaxException) {

                }
            } else {
                val editText = activity.editor
                val findResultSpanArrayList =
                    editText.I
                if (!findResultSpanArrayList.isEmpty()) {
                    val stringBuilder = StringBuilder(editText.getText())
                    // Replacing from the last span backwards keeps earlier offsets valid. For
                    // example, with spans 2..5 and 10..13 and replacement "ab", replacing 2..5
                    // first would shift the second span to 9..12.
                    for (i in findResultSpanArrayList.size - 1 downTo 0) {
                        val span = findResultSpanArrayList[i]
                        val start = span.k
                        val end = span.l
                        // Each matched range is replaced by the text currently in searchInput.
                        stringBuilder.replace(start, end, search)
                        findResultSpanArrayList.removeAt(i)
                    }
                    // setText replaces the whole text, so no old highlight spans remain, and the
                    // loop has already emptied I.
                    editText.setText(stringBuilder.toString())
                }
                // This toast is shown even when there were no matches to replace.
                ToastHelper.show(activity, "All matched word is successfully replaced by $search")
            }
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.getCurrentFocus() ?: View(activity)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            alertDialog.dismiss()
        } else {
            val toastMsg = activity.getString(R.string.str_enter_text_to_search)
            ToastHelper.show(activity, toastMsg)
        }
    }
}
