/*
 * Same as MD5.encode, but with the standard name "SHA", which Java maps to SHA-1 and which gives a
 * 20-byte digest.
 */
package zws.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import zws.util.HexString;

public class SHA 
{
    public static String encode (String clearText) throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(clearText.getBytes());
        return (HexString.bufferToHex(md.digest()));
    }
}
