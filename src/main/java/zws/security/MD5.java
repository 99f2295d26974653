/*
 * Hashes a string with MD5 and returns the 16-byte digest rendered by HexString.bufferToHex. The
 * bytes come from getBytes() with the platform default charset, so non-ASCII text can hash
 * differently across platforms.
 */
package zws.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import zws.util.HexString;

/**
 *
 * A class to encode the given clear text as a hexadecimal digest.
 * 
 */
public class MD5 
{
    /**
     * Returns the digest of the given clear text
     * @param clearText
     * @return String formed with hexadecimal number
     * @throws java.security.NoSuchAlgorithmException
     */
    public static String encode (String clearText) throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(clearText.getBytes());
        return (HexString.bufferToHex(md.digest()));
    }
    
}
