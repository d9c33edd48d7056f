package unnamed;

/** Stands in for the round interface the five bit-sliced round classes implement (declaration only). */
interface BlockTransform {
    void transform(byte[] in, byte[] out);
}
