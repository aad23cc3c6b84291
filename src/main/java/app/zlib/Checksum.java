package app.zlib;

/** Checksum slot of a ZlibStream; the inflate state keeps the running adler value in ZlibStream.adler. */
final class Checksum {
}
