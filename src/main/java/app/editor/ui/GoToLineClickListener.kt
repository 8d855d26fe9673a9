/*
 * Handles the confirm button of a go-to-line dialog. It reads a 1-based line number, checks it
 * against the editor's line count, moves the cursor to that line, then closes the dialog and hides
 * the keyboard. Empty, non-numeric or out-of-range input only shows a toast and leaves the dialog
 * open.
 */
package app.editor.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.ellerel.kotlinviewer.activities.CodeViewerActivity

class GoToLineClickListener(
    @JvmField val lineInput: EditText,
    @JvmField val activity: CodeViewerActivity,
    @JvmField val dialog: AlertDialog
) : View.OnClickListener {


    override fun onClick(v: View?) {
        val lineStr = lineInput.text.toString()
        // Only empty input is caught here; text such as "abc" passes and ends in the
        // NumberFormatException handler.
        if (lineStr.length > 0) {
            try {
                val editText = activity.editor
                val lineToJump = Integer.parseInt(lineStr)
                val lineToJumpIndex = lineToJump - 1
                // setTextContent leaves lineCount two above the text's lines, so accepted indices
                // run from 0 to lineCount - 3. Anything else throws LineException, which is caught
                // below to show a toast.
                if (lineToJumpIndex < 0 || lineToJumpIndex >= editText.lines.lineCount - 2) {
                    throw com.blacksquircle.ui.editorkit.exception.LineException(lineToJump)
                }
                val index: Int = editText.lines.getIndexForLine(lineToJumpIndex)
                editText.setSelection(index)
                dialog.dismiss()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // A new View is used when nothing has focus, so there is still a view to take the
                // window token from.
                val view = activity.getCurrentFocus()
                        ?: View(activity)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            } catch (e: com.blacksquircle.ui.editorkit.exception.LineException) {
                val toast = Toast.makeText(activity, "Line does not exists", Toast.LENGTH_SHORT)
                toast.show()
            } catch (e: NumberFormatException) {
                // A number past the integer range names no line either.
                Toast.makeText(activity, "Line does not exists", Toast.LENGTH_SHORT).show()
            }
        } else {
            val toast = Toast.makeText(
                activity,
                "Please, enter a line number to move cursor to it",
                Toast.LENGTH_LONG
            )
            toast.show()
        }
    }
}
