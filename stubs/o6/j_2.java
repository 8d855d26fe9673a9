// Stand-in for iText's indirect reference: a numbered pointer to an object of a document.
package o6;

import pdf.PdfDocument;

import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 extends p_2 implements Comparable<j_2> {

    private static final AtomicInteger NEXT_NUMBER = new AtomicInteger(1);

    /** The owning document. */
    public PdfDocument q;

    final int number = NEXT_NUMBER.getAndIncrement();

    p_2 target;

    j_2(PdfDocument document, p_2 target) {
        this.q = document;
        this.target = target;
        this.j = this;
    }

    @Override
    public int v() {
        return 3;
    }

    @Override
    public int compareTo(j_2 other) {
        return Integer.compare(number, other.number);
    }

    @Override
    public String toString() {
        return number + " 0 R";
    }
}
