/*
 * Static helpers that move UTF-8 strings into and out of a ByteBuffer as length-prefixed byte
 * runs, and copy the bytes written so far into an array.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Data {
    /**
     * The length is read unsigned, from 0 to 65535. src must still hold that many bytes, or get
     * throws BufferUnderflowException.
     */
    public static final String readUTF(ByteBuffer src) throws Exception {
        // a zero short means the length follows in the next short
        int utflen = src.getShort() & 0xFFFF;
        if (utflen == 0) {
            utflen = src.getShort() & 0xFFFF;
        }

        byte[] bytearr = new byte[utflen];

        src.get(bytearr);

        String str = new String(bytearr, "UTF-8");
        MemorySupport.release(bytearr);
        return str;
    }

    public static final byte[] toByteArray (ByteBuffer bb) {
        // Copies bytes 0 to pos-1, the part already written. After get, the position is back at
        // pos: with pos 10 you get a 10-byte array and position 10.
        int pos = bb.position();

        ((Buffer) bb).position(0);

        byte[] result = new byte[pos];

        bb.get(result);

        return result;
    }

    public static final void writeUTF(ByteBuffer snd, String s) throws Exception {
        int len;
        byte[] bytes = s.getBytes("UTF-8");
        len = bytes.length;

        // The length prefix is a 4-byte int placed before the UTF-8 bytes.
        snd.putInt(len);
        snd.put(bytes);
        MemorySupport.release(bytes);
    }
}
