/*
 * Builds Diffie-Hellman key material in the constructor and derives a shared symmetric key in
 * configure from the other party's public key. It then uses one encrypting and one decrypting
 * Cipher, shared by every method, for strings, serialized objects and whole streams. The expected
 * sequence is to construct, send getLocalPublicKey().getEncoded() to the peer, rebuild the peer's
 * key with constructPublicKey, call configure, and only then encrypt or decrypt. The SecretKey
 * constructor skips the exchange and readies the ciphers at once. Failures are printed rather than
 * thrown, so callers see null results or fields left null.
 */
package zws.security;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.DHParameterSpec;

import java.util.Base64;

/**
 * Encrypts and decrypts strings, objects and streams with a secret key.
 *
 * The secret key is either supplied directly or agreed with the other party
 * using a key pair (Diffie-Hellman by default): each party generates a key
 * pair from the shared prime/base/exponent, sends its public key to the other
 * party and combines the received public key with its own private key to
 * obtain the same secret key.
 */
public class Secret
{
    /**
     * List of Instance Variables
     */
    private Cipher encryptCipher    = null;
    /**
     * Both ciphers stay null until configure or the SecretKey constructor succeeds; before that,
     * encrypt and decrypt catch the resulting NullPointerException and return null.
     */
    private Cipher decryptCipher    = null;
    private PublicKey localPublicKey = null;
    private PrivateKey privateKey     = null;
    private SecretKey secretKey      = null;
    /**
     * Serves both as the Cipher transformation and as the SecretKeySpec algorithm in configure;
     * the SecretKey constructor leaves it and keyPairAlgo null.
     */
    private String encryptionAlgo   = null;
    private String keyPairAlgo      = null;

    // Predefined prime/base/exponent shared by both parties.
    // New sets can be generated with generateDHParamSet.
    private static String prime1024 = "100213114278716568824123615835936278359210139657578045359023414779715720051987303300168495084039573811277882063779533774205945083198850524804681598646100262913769312439789617411750210270494160685905212842715350211783960825044038057404395077139556916318790839695923831973660202525094672754456307635210327376341";
    private static String base1024   = "89314146013974073167928821438611631168001156750237599217197501120472453802591601513747746578085299314484223515632357487034781761736966972282150652313921292665119493870062809160180904602469679234662338501036872199547260128476367082809500668920828738669771596563891059005760625808597429488380245544782573401420";
    /**
     * Passed as the third DHParameterSpec argument, which is the bit length of the random private
     * exponent.
     */
    private static int randomExp1024  = 1020;

    /**
     * Uses DES with a DH key pair built from the predefined 1024-bit parameters.
     */
    public Secret()
    {
        initialize ( "DES", "DH", prime1024, base1024, randomExp1024);
    }

    /**
     * prime and base are decimal strings parsed by BigInteger; a non-numeric value fails inside
     * initialize and leaves both keys null.
     */
    public Secret (String encryptionAlgorithm, String keyPairAlgorithm, String prime, String base, int randomExp)
    {
        initialize (encryptionAlgorithm, keyPairAlgorithm, prime, base, randomExp);
    }
    /**
     *
     * @param encryptionAlgorithm
     * @param keyPairAlgorithm
     * @param prime
     * @param base
     * @param randomExp
     */
    private void initialize (String encryptionAlgorithm, String keyPairAlgorithm,  String prime, String base, int randomExp)
    {
        encryptionAlgo = encryptionAlgorithm;
        keyPairAlgo    = keyPairAlgorithm;

        try
        {
            // This is the KeyPair that we need to exchange with the other party and use
            // for construction of similar SecretKey for encryption/decryption
            KeyPairGenerator kpGen = KeyPairGenerator.getInstance(keyPairAlgorithm);

            // Using the shared prime, base and exponent to generate KeyPair
            DHParameterSpec dhSpec = new DHParameterSpec (new BigInteger(prime), new BigInteger(base), randomExp);
            // Both parties must use the same prime and base, otherwise their agreed secrets differ
            // and decryption on the other side fails.
            kpGen.initialize(dhSpec);

            // Generating keypair, get private and local public key.
            KeyPair keyPair = kpGen.generateKeyPair();
            privateKey      = keyPair.getPrivate();
            localPublicKey   = keyPair.getPublic();
        }
        catch (Exception ex)
        {
            // On any failure privateKey and localPublicKey stay null, so getLocalPublicKey returns
            // null and a later configure cannot agree a key.
            ex.printStackTrace ();
        }
    }

    /**
     * Agrees the secret key from the other party's public key and the local
     * private key, and creates the ciphers for encryption and decryption.
     *
     * @param remotePublic
     */
    public void configure (PublicKey  remotePublic)
    {
        try
        {
            // Must be the algorithm the key pair was generated with; doPhase with lastPhase true
            // completes the two-party agreement in one step.
            KeyAgreement keyAgree = KeyAgreement.getInstance(keyPairAlgo);
            keyAgree.init(privateKey);
            keyAgree.doPhase(remotePublic, true);
            // Only bytes 0 to 7 of the agreed secret become the key, the 8-byte length a DES key
            // has; a 1024-bit group yields a secret as long as the prime, 128 bytes, of which the
            // other 120 are dropped.
            secretKey = new javax.crypto.spec.SecretKeySpec(keyAgree.generateSecret(), 0, 8, encryptionAlgo);

            // Creating cipher for encryption ...
            encryptCipher = Cipher.getInstance(encryptionAlgo);
            // This Cipher object is reused by every later encryption; doFinal returns it to its
            // initialised state, so successive calls start afresh.
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // Creating cipher for decryption ...
            decryptCipher = Cipher.getInstance(encryptionAlgo);
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
            System.err.println ("Exception while generating secret key: " + ex.getMessage ());
        }
    }

    /**
     * Symmetric key can be supplied to for encryption / decryption
     */
    public Secret (SecretKey  secretKey)
    {
        // No key pair is created here, so getLocalPublicKey and getPrivateKey return null and
        // configure cannot be used, but the ciphers are ready at once.
        this.secretKey = secretKey;
        try
        {
            // Creating cipher for encryption ...
            encryptCipher = Cipher.getInstance(secretKey.getAlgorithm());
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // Creating cipher for decryption ...
            decryptCipher = Cipher.getInstance(secretKey.getAlgorithm());
            decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
            System.err.println ("Exception while generating secret key: " + ex.getMessage ());
        }
    }

    /**
     * public key for the local user
     */
    public PublicKey getLocalPublicKey()
    {
        return localPublicKey;
    }

    /**
     *
     * @return private key for the local user
     */
    public PrivateKey getPrivateKey()
    {
        return privateKey;
    }

    /**
     * @return secret key for the local encryption/decryption
     */
    public SecretKey getSecretKey()
    {
        return secretKey;
    }

    /**
     * Encrypts the UTF-8 bytes of the given string and returns them
     * BASE64-encoded; returns null on failure.
     */
    public String encrypt (String toEncrypt)
    {
        String encryptedString = null;

        // UTF8 is Java's alias for the UTF-8 charset; the MIME encoder splits the Base64 text into
        // lines of at most 76 characters separated by CRLF, which the MIME decoder in decrypt
        // skips.
        try
        {
            // Encode the string into bytes using utf-8
            byte[] encBytes = encryptCipher.doFinal(toEncrypt.getBytes("UTF8"));
            // Encode bytes to base64 to get a string
            encryptedString = Base64.getMimeEncoder().encodeToString(encBytes);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return encryptedString;
    }

    /**
     * Serializes the given object through the encrypting cipher into the stream.
     *
     * @param os
     * @param o
     */
    public void serializeByEncrypting (OutputStream os, Object o)
    {
        try
        {
            // The stack is object stream over cipher stream over buffer over os, so serialized
            // bytes are encrypted before they reach the caller's stream.
            BufferedOutputStream bos = new BufferedOutputStream(os);
            CipherOutputStream cos = new CipherOutputStream(bos, this.encryptCipher);
            ObjectOutputStream oos = new ObjectOutputStream(cos);
            oos.writeObject(o);
            oos.flush();
            // close makes the cipher stream emit its final padded block, without which the tail of
            // the ciphertext is never written; it also closes os, so the caller cannot write more
            // to it.
            oos.close(); // closing the stream as we are done with it.
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }
    }

    /**
     * Input stream from other-party is decrypted and the object is
     * de-serialized from the decrypted stream
     * @param is
     * @return the object read, or null on failure
     */
    public Object deserializeByDecrypting (InputStream is)
    {
        try
        {
            BufferedInputStream bis = new BufferedInputStream (is);
            CipherInputStream cis = new CipherInputStream (bis, decryptCipher);
            // The ObjectInputStream constructor already reads the decrypted stream header; the
            // filter is installed before readObject, and a rejected class makes readObject throw,
            // which ends in the null return.
            ObjectInputStream ois = new ObjectInputStream(cis);
            // Only the project's own and the JDK's classes are read from the other party.
            ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("zws.**;java.**;!*"));

            // Read and return it.
            return (ois.readObject());
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }

        // Reached on any failure, such as a different key, a truncated stream, a filter rejection
        // or an unknown class.
        return null;
    }

    /**
     *
     * @param in
     * @param out
     */
    public void encryptFile(InputStream in, OutputStream out)
    {
        // Copies in 1024-byte chunks: a 2500-byte input is read as 1024, 1024 and 452 bytes, then
        // read returns -1 and the loop ends.
        byte[] buf = new byte[1024];

        try
        {
            // Bytes written to out will be encrypted
            out = new CipherOutputStream(out, encryptCipher);

            // Read in the cleartext bytes and write to out to encrypt
            int numRead = 0;
            while ((numRead = in.read(buf)) >= 0) {
                out.write(buf, 0, numRead);
            }
        }
        catch (IOException e) { e.printStackTrace(); }
        finally
        {   // To close the streams after use
            // out now refers to the cipher stream, so closing it writes the final padded block and
            // closes the caller's stream as well; both streams are closed even after an
            // IOException.
            try { out.close(); in.close(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     *
     * @param toDecrypt
     * @return the decrypted string, or null on failure
     */
    public String decrypt (String toDecrypt)
    {

        String decryptedString = null;

        try
        {
            // Decode base64 to get bytes
            byte[] decryptBytes = Base64.getMimeDecoder().decode(toDecrypt);
            // Decrypt
            byte[] utf8 = decryptCipher.doFinal(decryptBytes);
            // Decode using utf-8
            decryptedString = new String(utf8, "UTF8");
        }
        catch (Exception ex) { }

        // Unlike the other methods, failures are not printed: malformed Base64, bad padding such
        // as a different key produces, or a null input all just yield null.
        return decryptedString;
    }

    /**
     *
     * @param in
     * @param out
     */
    public void decryptFile(InputStream in, OutputStream out)
    {
        byte[] buf = new byte[1024];

        // in is replaced by the cipher stream, so the finally block closes that and, through it,
        // the caller's stream.
        try
        {
            // Bytes read from in will be decrypted
            in = new CipherInputStream(in, decryptCipher);

            // Read in the decrypted bytes and write the cleartext to out
            int numRead = 0;
            // Reading the CipherInputStream pulls ciphertext from the original stream and hands
            // back plaintext; the padding of the final block is removed when the input ends.
            while ((numRead = in.read(buf)) >= 0) {
                out.write(buf, 0, numRead);
            }
        }
        catch (IOException e) { e.printStackTrace(); }
        finally
        {
            // To close the streams after use
            try { out.close(); in.close(); } catch (Exception e) { e.printStackTrace(); }
        }

    }

    /**
     * Builds a DH public key from its X.509 encoded bytes.
     *
     * @param pubKeyBytes
     * @return the public key, or null on failure
     */
    public static PublicKey constructPublicKey (byte[] pubKeyBytes)
    {
        PublicKey remotePublic = null;

        try
        {
            // Expects the X.509 SubjectPublicKeyInfo encoding that getEncoded produces on the
            // sending side.
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(pubKeyBytes);
            // The factory is fixed to DH, whatever keyPairAlgo an instance uses.
            KeyFactory keyFact = KeyFactory.getInstance("DH");
            remotePublic = keyFact.generatePublic(x509KeySpec);
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }

        return remotePublic;
    }

    /**
     * Generates a new DH parameter set and returns it as an XML element.
     * @param keyPairAlgorithm
     * @param keySize
     */
    public static String generateDHParamSet (String keyPairAlgorithm, int keySize)
    {
        String xmlDHParamSet = null;
        try
        {
            // Create the parameter generator for the given key size
            AlgorithmParameterGenerator	aParamGen = AlgorithmParameterGenerator.getInstance(keyPairAlgorithm);
            // keySize is the bit length of the prime, e.g. 1024 for parameters of the size of
            // prime1024.
            aParamGen.init(keySize);

            // Generate the parameters
            AlgorithmParameters			aParams = aParamGen.generateParameters();
            DHParameterSpec				dhSpec = aParams.getParameterSpec(DHParameterSpec.class);

            // Yields one line of the form <DHParams prime='…' base='…' exponent='…'/>, whose three
            // decimal values fit the prime, base and randomExp arguments of the five-argument
            // constructor.
            xmlDHParamSet = "<DHParams prime='" + dhSpec.getP() + "' base='" + dhSpec.getG() + "' exponent='" + dhSpec.getL() + "'/>";
        }
        catch (Exception ex)
        {
            System.err.println ("Exception while generating DH Param Set");
            ex.printStackTrace();
        }

        return xmlDHParamSet;
    }

    public static void main (String[] args)
    {
    }
}
