/*
 * Sends the PDF open in the viewer to Android's print service under the job name "Document" with
 * default-built print attributes. When no file is loaded, the click does nothing.
 */
package app.editor.ui

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import com.ellerel.kotlinviewer.activities.PdfViewerActivity
import pdfviewer.PdfPrintAdapter

class PrintClickListener(@JvmField val activity: PdfViewerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val localPdfFile = activity.pdfFile
        // pdfFile is read once into a local, so the null check holds for the adapter below.
        if (localPdfFile != null) {
            val printManager =
                activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val fileName = activity.fileName
            val printAdapter = PdfPrintAdapter(localPdfFile, fileName)
            val builder = PrintAttributes.Builder()
            val printAttr = builder.build()
            printManager.print("Document", printAdapter, printAttr)
        }
    }
}
