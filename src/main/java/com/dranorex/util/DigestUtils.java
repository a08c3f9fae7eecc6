/*
 * Turns strings into Base64 text and uppercase hex SHA-1 digests; sha1OfBase64 chains the two, so
 * it hashes the Base64 form rather than the raw input. Both steps take bytes through getBytes() in
 * the platform default charset.
 */
package com.dranorex.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static String encodeBase64(String data){
        // trim removes the trailing newline that Base64.DEFAULT appends; line breaks DEFAULT
        // inserts every 76 characters remain.
        return Base64.encodeToString(data.getBytes(),
                Base64.DEFAULT).trim();
    }

    public static String sha1Hex(String data){
        String ret="";
        try {
            // "SHA" resolves to SHA-1; if the algorithm is unavailable, the trace is printed and
            // the empty string is returned.
            MessageDigest digest = MessageDigest.getInstance("SHA");
            digest.update(data.getBytes());
            ret = toHexString(digest.digest());
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return ret;
    }

    public static String sha1OfBase64(String contentBase64){
        return sha1Hex(encodeBase64(contentBase64));
    }

    public static  String toHexString(byte[] bs){
        char[] hexStr = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        int l = bs.length;
        char[] out = new char[l << 1];  //左移一位相当于乘2
        int i = 0;
        int j = 0;
        while (i < l) {
            // Example: byte 0xAB (-85) masks to 0xA0, shifts to 0xA and gives 'A', then the low
            // nibble 0xB gives 'B'; masking before the shift keeps sign bits out of the index.
            out[j++] = hexStr[(0xF0 & bs[i]) >>> 4 ];       //取高四位得到高位数字
            out[j++] = hexStr[0x0F & bs[i]];                //低位和15做与就得到低位数字
            i++;
        }
        return new String(out);
    }


}
