package app.zlib;

/** Deflate state of a ZlibStream; nothing in the program creates one, the stream only inflates. */
final class DeflateState {
}
