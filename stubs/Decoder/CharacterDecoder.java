// Stand-in for the "Decoder" BASE64 classes (a copy of sun.misc's): CharacterDecoder, text to bytes.
package Decoder;

import java.io.IOException;

/**
 * Only decodeBuffer(String) exists here; sun.misc's class also decodes streams.
 */
public abstract class CharacterDecoder {
    public abstract byte[] decodeBuffer(String inputString) throws IOException;
}
