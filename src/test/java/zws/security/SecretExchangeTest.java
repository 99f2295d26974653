/*
 * Checks Secret, which runs a key agreement between two parties and then encrypts with the agreed
 * key. Each side makes its own key pair and must be configured with the other's public key before
 * encrypt or decrypt. After that, text, streams and serialized objects sealed by one side open on
 * the other. The last test checks the SHA and MD5 helpers.
 */
package zws.security;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

import org.junit.Test;

public class SecretExchangeTest {
    @Test
    public void stringsAndStreamsSurviveARoundTripAfterKeyAgreement() throws Exception {
        Secret client = new Secret();
        Secret server = new Secret();
        // Each side is configured with the other's public key rebuilt from its encoded bytes,
        // which exercises constructPublicKey.
        client.configure(Secret.constructPublicKey(server.getLocalPublicKey().getEncoded()));
        server.configure(Secret.constructPublicKey(client.getLocalPublicKey().getEncoded()));

        // The leading and trailing spaces are part of the text, so the round trip must keep them.
        String text = "  <response message=\"success\"/>  ";
        String sealed = client.encrypt(text);
        assertNotEquals(text, sealed);
        assertEquals(text, server.decrypt(sealed));

        byte[] clear = "ten bytes!".getBytes();
        ByteArrayOutputStream enc = new ByteArrayOutputStream();
        client.encryptFile(new ByteArrayInputStream(clear), enc);
        ByteArrayOutputStream dec = new ByteArrayOutputStream();
        // The stream form reads everything client wrote and must give back exactly the ten
        // original bytes.
        server.decryptFile(new ByteArrayInputStream(enc.toByteArray()), dec);
        assertArrayEquals(clear, dec.toByteArray());

        // A Secret built from an existing secret key gives back a key.
        assertNotNull(new Secret(client.getSecretKey()).getSecretKey());
    }

    @Test
    public void anotherCipherAndProjectObjectsCrossTheExchange() throws Exception {
        // Both parties of this exchange reuse the group parameters (p, g and l) of a default
        // Secret, since Diffie-Hellman agreement needs the same group on both sides.
        DHParameterSpec dh = ((DHPublicKey) new Secret().getLocalPublicKey()).getParams();
        Secret client = new Secret("Blowfish", "DH", dh.getP().toString(), dh.getG().toString(), dh.getL());
        Secret server = new Secret("Blowfish", "DH", dh.getP().toString(), dh.getG().toString(), dh.getL());
        client.configure(server.getLocalPublicKey());
        server.configure(client.getLocalPublicKey());
        assertEquals("hello", server.decrypt(client.encrypt("hello")));

        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        // An Authentication object survives encrypted serialization and can be read back as one.
        client.serializeByEncrypting(sealed, new Authentication("alice", "pw"));
        Authentication read = (Authentication) server.deserializeByDecrypting(new ByteArrayInputStream(sealed.toByteArray()));
        assertEquals("alice", read.getUsername());
        sealed = new ByteArrayOutputStream();
        client.serializeByEncrypting(sealed, new javax.management.Attribute("a", "b"));
        // A javax.management.Attribute comes back as null, so deserializeByDecrypting does not
        // return every class it reads.
        assertNull(server.deserializeByDecrypting(new ByteArrayInputStream(sealed.toByteArray())));
    }

    @Test
    public void digestsAreHexOfSha1AndMd5() throws Exception {
        // The expected values are lowercase hex: 40 characters for SHA-1 and 32 for MD5.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHA.encode("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.encode("abc"));
    }
}
