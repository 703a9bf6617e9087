// Stand-in (protobuf is not in the build): com.google.crypto.tink.shaded.protobuf.ByteString, an immutable byte string with size and byteAt.
package com.google.crypto.tink.shaded.protobuf;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
