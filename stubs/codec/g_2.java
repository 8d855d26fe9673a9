// Stand-in for iText's stream filter handler: decodes the bytes of a filtered stream.
package codec;

import o6.f_2;
import o6.l_2;
import o6.p_2;

public interface g_2 {

    byte[] a(byte[] data, l_2 filterName, p_2 decodeParams, f_2 streamDictionary);
}
