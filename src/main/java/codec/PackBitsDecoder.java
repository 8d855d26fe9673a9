/*
 * Decodes PackBits run-length data for a PDF stream filter. Each header byte, read as signed,
 * either copies the next n+1 bytes literally, repeats the next byte 1-n times, or ends the data at
 * -128. Example: bytes 02 41 42 43 FE 44 80 decode to ABCDDD.
 */
package codec;

import java.io.ByteArrayOutputStream;

import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;

public class PackBitsDecoder implements FilterHandler {

  @Override
  public byte[] decode(byte[] data, PdfName filterName, PdfObject decodeParams, PdfDictionary streamDictionary) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();

    for (int i = 0; i < data.length; i++) {
      int dataPart = data[i];
      if (dataPart == -128) { // end-of-data marker
        break;
      } else if (dataPart >= 0) {
        int n = dataPart + 1; // copy the next n bytes literally
        // A literal run cut short by the end of input copies only the bytes that remain.
        int available = Math.min(n, data.length - (i + 1));
        if (available > 0) {
          bos.write(data, i + 1, available);
        }
        // Together with the loop's own increment, this puts i on the next header byte.
        i += n;
      } else {
        int n = 1 - dataPart; // duplicate the next byte n times
        i++; // next byte
        // A repeat header at the very end has no byte to repeat, so decoding stops.
        if (i >= data.length) {
          break;
        }
        for (int j = 0; j < n; j++) {
          bos.write(data[i]);
        }
      }
    }
    return bos.toByteArray();
  }
}
