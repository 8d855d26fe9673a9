/*
 * Feeds signed byte sequences to PackBitsDecoder.decode and reads the output as Latin-1 text.
 */
package codec;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** PackBitsDecoder.decode decodes run-length data. */
public class PackBitsDecoderTest {

    @Test
    public void decodesLiteralsRepeatsAndEndMarker() {
        // 2 copies the next three bytes, -3 repeats "z" four times, 0 copies one byte, and nothing
        // after -128 appears in the output.
        assertEquals("abczzzzq", decode(2, 'a', 'b', 'c', -3, 'z', 0, 'q', -128, 'n'));
    }

    @Test
    public void dataCutShortKeepsWhatIsThere() {
        // A literal count longer than the data keeps the bytes that are present, a repeat header
        // with no byte after it adds nothing, and data that starts with -128 gives empty output.
        assertEquals("ab", decode(4, 'a', 'b'));
        assertEquals("xy", decode(1, 'x', 'y', -1));
        assertEquals("", decode(-128, 0, 'a'));
    }

    private static String decode(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
        // ISO-8859-1 maps each byte to exactly one char, so the string matches the bytes one to
        // one.
        return new String(new PackBitsDecoder().decode(data, null, null, null), StandardCharsets.ISO_8859_1);
    }
}
