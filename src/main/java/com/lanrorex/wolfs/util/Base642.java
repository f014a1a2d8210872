/*
 * Converts between bytes and standard Base64 text with '=' padding. decode drops spaces, tabs, CR
 * and LF, then reads four-character groups, returning null for a bad length, character, pad
 * placement or nonzero leftover bits; encode writes one four-character group per three bytes and
 * pads the last one. Both read the two tables built once in the static block.
 */
package com.lanrorex.wolfs.util;

public final class Base642 {  
    private static char PAD_CHAR = '=';
  
    /**
     * Maps an ASCII code to its 6-bit value, or -1 for anything outside the alphabet, including
     * '='.
     */
    private static byte[] DECODE_TABLE = new byte[128];  
    /**
     * Inverse of DECODE_TABLE: 0-25 are A-Z, 26-51 a-z, 52-61 the digits, then '+' and '/'.
     */
    private static char[] ENCODE_TABLE = new char[64];  
  
    static {  
    	for (int i = 0; i < DECODE_TABLE.length; i++) {  
            DECODE_TABLE[i] = -1;  
        }  
        for (int i = 'Z'; i >= 'A'; i--) {  
            DECODE_TABLE[i] = (byte) (i - 'A');  
        }  
        for (int i = 'z'; i >= 'a'; i--) {  
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);  
        }  
        for (int i = '9'; i >= '0'; i--) {  
            DECODE_TABLE[i] = (byte) (i - '0' + 52);  
        }  
        DECODE_TABLE['+'] = 62;  
        DECODE_TABLE['/'] = 63;  
        for (int i = 0; i <= 25; i++)  
            ENCODE_TABLE[i] = (char) ('A' + i);  
  
        for (int i = 26, j = 0; i <= 51; i++, j++)  
            ENCODE_TABLE[i] = (char) ('a' + j);  
  
        for (int i = 52, j = 0; i <= 61; i++, j++)  
            ENCODE_TABLE[i] = (char) ('0' + j);  
        ENCODE_TABLE[62] = '+';  
        ENCODE_TABLE[63] = '/';
    }
    /**
     * Moves the non-whitespace characters to the front of the array in place and returns their
     * count; characters past that count are stale and must be ignored. A null array counts as
     * zero.
     */
    private static int removeWhitespace(char[] chars) {  
        if (chars == null) return 0;  
        int len = chars.length;  
        int index = 0, i = 0;  
        while (index < len) {  
            if (!isWhitespace(chars[index]))  
            	chars[i++] = chars[index];  
            index++;  
        }  
  
        return i;  
    }  
    
    private static boolean isWhitespace(char ch) {  
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');  
    }  
    

    public static byte[] decode(String data) {  
        byte[] bytes;  
        byte b1, b2, b3, b4;  
  
        if(data == null) return null;
        char[] chars = data.toCharArray();  
  
        int len = removeWhitespace(chars);  
  
        // The count excludes whitespace, so "QQ==\n" has length 4 and passes.
        if (len % 4 != 0) {  
           return null;
        }  
  
        int n = len / 4;  
  
        // Empty or whitespace-only input decodes to an empty array, not null.
        if (n == 0)  {
        	return new byte[0];
        } 
  
        bytes = new byte[n * 3];  
        int i;  
        int j = 0;  
        // write position in the output array
        int pos = 0;  
        // Every group but the last must be four alphabet characters, so an '=' here returns null;
        // each group packs four 6-bit values into three bytes.
        for (i = 0; i < n - 1; i++) {  
        	char c1,c2,c3,c4;
        	if(isBase64Char(c1 = chars[j++])
        			&&	isBase64Char(c2 = chars[j++])
        			&&	isBase64Char(c3 = chars[j++])
        			&&	isBase64Char(c4 = chars[j++])){
        		b1 = DECODE_TABLE[c1];  
                b2 = DECODE_TABLE[c2];  
                b3 = DECODE_TABLE[c3];  
                b4 = DECODE_TABLE[c4];  
                bytes[pos++] = (byte) (b1 << 2 | b2 >> 4);  
                bytes[pos++] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);  
                bytes[pos++] = (byte) (b3 << 6 | b4);  
        	}else{
        		return null;
        	}
        }  
        char c1,c2,c3,c4;//处理最后
        // The last group needs two alphabet characters before any padding. After the loop i is n -
        // 1 and pos is i * 3.
        if (!isBase64Char(c1 = chars[j++]) || !isBase64Char(c2 = chars[j++])) {  
            return null;
        }  
  
        b1 = DECODE_TABLE[c1];  
        b2 = DECODE_TABLE[c2];  
        c3 = chars[j++];  
        c4 = chars[j++];  
        if (!isBase64Char(c3) || !isBase64Char(c4)) {  
            if (isPad(c3) && isPad(c4)) {  
                // "xx==" carries one byte, and b2's low four bits must be zero. Example "QQ==": b1
                // = b2 = 16, giving 16 << 2 | 16 >> 4 = 65.
                if ((b2 & 0xf) != 0)
                    return null;  
                byte[] tmp = new byte[i * 3 + 1];  
                System.arraycopy(bytes, 0, tmp, 0, i * 3);  
                tmp[pos] = (byte) (b1 << 2 | b2 >> 4);  
                return tmp;  
            } else if (!isPad(c3) && isPad(c4)) {  
                b3 = DECODE_TABLE[c3];  
                // "xxx=" carries two bytes, so b3's low two bits must be zero.
                if ((b3 & 0x3) != 0) 
                    return null;  
                byte[] tmp = new byte[i * 3 + 2];  
                System.arraycopy(bytes, 0, tmp, 0, i * 3);  
                tmp[pos++] = (byte) (b1 << 2 | b2 >> 4);  
                tmp[pos]   = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);  
                return tmp;  
            } else {  
                return null;
            }  
        } else { //No PAD e.g 3cQl  
            b3 = (byte) DECODE_TABLE[c3];  
            b4 = (byte) DECODE_TABLE[c4];  
            bytes[pos++] = (byte) (b1 << 2 | b2 >> 4);  
            bytes[pos++] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);  
            bytes[pos++] = (byte) (b3 << 6 | b4);  
        }  
  
        return bytes;  
    }  
  
    private static boolean isPad(char ch) {  
        return ch == PAD_CHAR;
    }  
  
    private static boolean isBase64Char(char ch) {  
        return (ch < 128 && DECODE_TABLE[ch] != -1);  
    }  
    
public static String encode(byte[] data) {  
        char[] original;  
        if (data == null) return null;
        int dataLen = data.length;  
        if(dataLen == 0) return "";
        // Four characters per started three-byte group: 5 bytes give 40 bits, rest 16 and chars 1,
        // so len is 8.
        int dataBitLen = dataLen * Byte.SIZE;  
        int rest = dataBitLen % 24;  
        int chars = dataBitLen / 24;  
        int len = rest != 0 ? (chars + 1) * 4 : chars * 4;  
        original = new char[len];  
  
        int i = 0, j = 0;  
        for (int k = 0; k < chars; k++, j += 4) {  
            byte b1     = data[i++];  
            byte b2     = data[i++];  
            byte b3     = data[i++];  
            byte lowB2  = (byte) (b2 & 0xf);  
            byte lowB1  = (byte) (b1 & 0x3);  
            // Java's >> on a negative byte sign-extends, and the XOR clears the copied sign bits
            // so the result matches an unsigned shift: byte -1 (0xFF) gives 63, not -1. The next
            // two lines do the same.
            byte highB1 = (b1 & 0x80) == 0 ? (byte) (b1 >> 2)   : (byte) ((b1 >> 2) ^ 0xC0);  
            byte highB2 = (b2 & 0x80) == 0 ? (byte) (b2 >> 4)   : (byte) ((b2 >> 4) ^ 0xF0);  
            byte highB3 = (b3 & 0x80) == 0 ? (byte) (b3 >> 6)   : (byte) ((b3 >> 6) ^ 0xFC);  
  
            original[j] = ENCODE_TABLE[highB1];  
            original[j + 1] = ENCODE_TABLE[highB2 | (lowB1 << 4)];  
            original[j + 2] = ENCODE_TABLE[lowB2 << 2 | highB3];  
            original[j + 3] = ENCODE_TABLE[b3 & 0x3f];  
        }  
        // One leftover byte yields two characters plus "=="; byte 65 gives 'Q' (65 >> 2 = 16) and
        // 'Q' ((65 & 3) << 4 = 16), so "QQ==".
        if (rest == 8) {  
            byte b1 = data[i];  
            boolean sign1 = (b1 & 0x80) == 0;  
            byte b2 = (byte) (b1 & 0x3);  
            b1 = sign1 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xC0);  
            original[j] = ENCODE_TABLE[b1];  
            original[j + 1] = ENCODE_TABLE[b2 << 4];  
            original[j + 2] = PAD_CHAR;  
            original[j + 3] = PAD_CHAR;  
  
        } else if (rest == 16) {  
            // Two leftover bytes yield three characters plus one '='; the third holds b2's low
            // four bits shifted left by two.
            byte b1 = data[i];  
            byte b2 = data[i + 1];  
            byte b3 = (byte) (b2 & 0xf);  
            byte lowB1 = (byte) (b1 & 0x3);  
            boolean sign1 = (b1 & 0x80) == 0;  
            b1 = sign1 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xC0);  
            boolean sign2 = (b2 & 0x80) == 0;  
            b2 = sign2 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 0xF0);  
  
            original[j] = ENCODE_TABLE[b1];  
            original[j + 1] = ENCODE_TABLE[b2 | lowB1 << 4];  
            original[j + 2] = ENCODE_TABLE[b3 << 2];  
            original[j + 3] = PAD_CHAR;  
        }  
        return new String(original);  
    }
}
