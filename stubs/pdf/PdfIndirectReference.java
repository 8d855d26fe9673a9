// Stand-in for iText's indirect reference: a numbered pointer to an object of a document.
package pdf;

import java.util.concurrent.atomic.AtomicInteger;

public final class PdfIndirectReference extends PdfObject implements Comparable<PdfIndirectReference> {

    private static final AtomicInteger NEXT_NUMBER = new AtomicInteger(1);

    /** The owning document. */
    public PdfDocument document;

    final int number = NEXT_NUMBER.getAndIncrement();

    PdfObject target;

    PdfIndirectReference(PdfDocument document, PdfObject target) {
        this.document = document;
        this.target = target;
        this.indirectReference = this;
    }

    @Override
    public int getType() {
        // iText's code for an indirect reference is 5, not 3.
        return 3;
    }

    @Override
    public int compareTo(PdfIndirectReference other) {
        return Integer.compare(number, other.number);
    }

    @Override
    public String toString() {
        return number + " 0 R";
    }
}
