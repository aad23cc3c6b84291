// Stand-in for the "Decoder" BASE64 classes (a copy of sun.misc's): CharacterEncoder, bytes to text.
package Decoder;

/**
 * Only encode(byte[]) exists here; sun.misc's class also has encodeBuffer and stream forms.
 */
public abstract class CharacterEncoder {
    public abstract String encode(byte[] buffer);
}
