package com.googlecode.gwt.crypto.gwtx.io;

/**
 * This class provides a memory implementation of an input stream. The contents
 * of this stream is an internal byte array.
 */
public class ByteArrayInputStream extends InputStream {
    
    protected byte  buf[];

    protected int   pos;

    protected int   mark = 0;

    protected int   count;

    /**
     * The end is clamped to the array: buf length 10, offset 4, length 20 gives count 10. Mark
     * starts at offset, so reset() before any mark() returns to offset.
     */
    public ByteArrayInputStream(byte buf[], int offset, int length) {
        this.buf = buf;
        this.pos = offset;
        this.mark = offset;
        this.count = offset + length > buf.length ? buf.length : offset + length;
    }

    /**
     * The whole array is readable; pos and mark both start at 0.
     */
    public ByteArrayInputStream(byte[] buf) {
        this.buf = buf;
        this.count = buf.length;
    }

    /**
     * Answers the number of bytes available before this stream will block.
     * 
     * @return the number of bytes available before blocking.
     */
    @Override
    public synchronized int available() {
        return count - pos;
    }

    /**
     * Close the input stream. Does nothing on this type of input stream.
     */
    @Override
    public void close() throws IOException {
        /* empty */
    }

    /**
     * Set a Mark position in this ByteArrayInputStream. The parameter
     * <code>readlimit</code> is ignored. Sending <code>reset()</code> will
     * reposition the stream to the
     * mark.
     * 
     * @param readlimit
     *            ignored.
     * 
     */
    @Override
    public synchronized void mark(int readlimit) {
        mark = pos;
    }

    /**
     * Indicates whether this InputStream supports <code>mark()</code> and
     * <code>reset()</code>. Returns <code>true</code> since this class
     * supports these methods.
     * 
     * @return always <code>true</code>
     * 
     * @see #mark
     * @see #reset
     */
    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * Answers the next byte of data, or -1 if the end of this stream is
     * reached.
     * 
     * @return the next byte of data, or -1 if the end of this stream is
     *         reached.
     */
    @Override
    public synchronized int read() {
        // The mask turns a signed byte into 0..255, so byte -1 reads as 255 and only end of stream
        // yields -1.
        return pos < count ? buf[pos++] & 0xff : -1;
    }

    /**
     * Reads at most len bytes into the byte array <code>buffer</code>
     * starting at position <code>offset</code> in the byte array. Answers the
     * number of bytes actually
     * read or -1 if no bytes were read and end of stream was encountered.
     * 
     * @param buffer
     *            the byte array in which to store the read bytes.
     * @param offset
     *            the offset in <code>buffer</code> to store the read bytes.
     * @param len
     *            the maximum number of bytes to store in <code>buffer</code>.
     * 
     * @return the number of bytes actually read or -1 if end of stream.
     * 
     * @throws IndexOutOfBoundsException
     *             if <code>offset < 0</code> or <code>len <
     *             0</code>,
     *             or if <code>offset + len</code> is greater than the size
     *             of <code>buffer</code>.
     */
    @Override
    public synchronized int read(byte[] buffer, int offset, int len) {
        if (buffer == null) {
            throw new NullPointerException();
        }
        // Argument checks come first, so bad bounds throw even at end of stream.
        if (offset < 0 || offset > buffer.length || len < 0
                || len > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        // At end of stream even len 0 returns -1; with data left, len 0 returns 0.
        if (pos >= count) {
            return -1;
        }
        if (len == 0) {
            return 0;
        }
        int copylen = count - pos < len ? count - pos : len;
        System.arraycopy(buf, pos, buffer, offset, copylen);
        pos += copylen;
        return copylen;
    }

    /**
     * Resets this stream to the last marked location.
     * 
     * @see #mark
     */
    @Override
    public synchronized void reset() {
        // There is no limit on bytes read since mark(), so reset always succeeds.
        pos = mark;
    }

    /**
     * Skips <code>count</code> number of bytes in this InputStream. The
     * method only skips the
     * bytes if the <code>count</code> number is positive.
     * 
     * @param count
     *            the number of bytes to be skipped.
     * 
     * @return the number of bytes actually skipped.
     */
    @Override
    public synchronized long skip(long count) {
        if (count <= 0) {
            return 0;
        }
        int oldPos = pos;
        // The remaining count is compared as a long before the cast, so the int sum cannot
        // overflow. With pos 3, count 10 and skip 20, pos moves to 10 and 7 is returned.
        pos = this.count - pos < count ? this.count : (int) (pos + count);
        return pos - oldPos;
    }
}
