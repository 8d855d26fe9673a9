// Stand-in for iText's stream filter handler: decodes the bytes of a filtered stream.
package codec;

import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;

public interface FilterHandler {

    byte[] decode(byte[] data, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary);
}
