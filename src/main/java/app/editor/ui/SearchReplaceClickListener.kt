/*
 * Handles the confirm button of a dialog that searches or replaces, chosen by searchMode.
 * Searching runs a find for the typed text, while replacing puts the typed text in place of the
 * current find results. Non-empty input shows the page up/down controls, hides the keyboard and
 * closes the dialog. Empty input only shows a toast and leaves the dialog open.
 */
package app.editor.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.ToastHelper
import com.ellerel.kotlinviewer.R
import com.ellerel.kotlinviewer.activities.CodeViewerActivity

class SearchReplaceClickListener(
    @JvmField val searchInput: EditText,
    @JvmField val activity: CodeViewerActivity,
    @JvmField val searchMode: Boolean,
    @JvmField val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {


        val search = searchInput.text.toString()

        if (search.length > 0) {
            val pagerLayout = activity.pageUpDownLayout
            pagerLayout.setVisibility(View.VISIBLE)
            if (searchMode) {
                // highlight every match
                activity.editor.find(com.blacksquircle.ui.editorkit.model.FindParams(search, false, false, false))
            } else {
                // The input serves as the replacement text; the matches come from the editor's
                // earlier find.
                activity.editor.replaceAllFindResults(search)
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
