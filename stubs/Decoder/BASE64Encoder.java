// Stand-in for the "Decoder" BASE64 classes (a copy of sun.misc's): BASE64Encoder, hands on to java.util.Base64 with
// the 76-character lines that the sun.misc encoder wrote.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {

    private static final Base64.Encoder ENCODER = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII));

    @Override
    public String encode(byte[] buffer) {
        return ENCODER.encodeToString(buffer);
    }
}
