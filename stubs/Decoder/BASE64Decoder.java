// Stand-in for the "Decoder" BASE64 classes (a copy of sun.misc's): BASE64Decoder, hands on to java.util.Base64; line
// breaks in the text are skipped.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder extends CharacterDecoder {

    @Override
    public byte[] decodeBuffer(String inputString) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(inputString);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
