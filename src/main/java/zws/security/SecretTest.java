/*
 * Runs a client and a server Secret inside one process. main creates both with the built-in
 * 1024-bit parameters, stores them in secretMap and exchanges encoded public keys through
 * exchangeKey so both derive the same key. It then encrypts a text file and an image as the client
 * and decrypts them through the server's instance. The static helpers act as the server's entry
 * points by looking up the "Server" entry, so they work only after main has stored it. Results are
 * written to fixed paths and are not compared.
 */
package zws.security;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import zws.application.Names;

public class SecretTest
{
    // Predefined <prime, base, exponent> sets shared by client and server.

    // 512 bit numbers are 155 digits long
    private static String prime512   = "10053776548662673179511759928845035994918254207026704727561457740539680980592162075014614679602073335037570753987727141658551858107297125544804362622016647";
    private static String base512    = "3633262221140915020982594780547472202048738122136571555432130525604794582430717778843610356665997813030045414179065116359415032719572377842202556707714818";
    private static int randomExp512  = 432;

    private static String prime1024 = "100213114278716568824123615835936278359210139657578045359023414779715720051987303300168495084039573811277882063779533774205945083198850524804681598646100262913769312439789617411750210270494160685905212842715350211783960825044038057404395077139556916318790839695923831973660202525094672754456307635210327376341";
    private static String base1024   = "89314146013974073167928821438611631168001156750237599217197501120472453802591601513747746578085299314484223515632357487034781761736966972282150652313921292665119493870062809160180904602469679234662338501036872199547260128476367082809500668920828738669771596563891059005760625808597429488380245544782573401420";
    private static int randomExp1024  = 1020;

    private static String clearTextMessage = "This is the response: <response mesg='successful' type='Encrypt'/>";

    /**
     * Raw map from role name to Secret; only the keys "Server" and "Client" are ever stored.
     */
    private static Map secretMap = new HashMap ();

    /**
     * Configures the server from the client's encoded public key and replies with the server's own
     * encoded key, which exists from construction whether or not configure succeeds.
     */
    public static byte[] exchangeKey (byte [] pubKey)
    {
        Secret serverSecret = (Secret) secretMap.get("Server");
        serverSecret.configure (Secret.constructPublicKey(pubKey));
        return (serverSecret.getLocalPublicKey().getEncoded());
    }

    public static String invokeServer (String encStr)
    {
        Secret serverSecret = (Secret) secretMap.get("Server");
        // Returns null when decryption fails, since Secret.decrypt reports no errors.
        return (serverSecret.decrypt(encStr));
    }

    public static void invokeServerDecryptFile (String inFile, String outFile)
    {
        Secret serverSecret = (Secret) secretMap.get("Server");
        try
        {
            // A missing input file raises FileNotFoundException here, which is printed rather than
            // passed on.
            serverSecret.decryptFile(new FileInputStream (inFile), new FileOutputStream (outFile));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void main (String[] args) throws Exception
    {
        // The generated parameter string is not kept; both Secrets below use the built-in set.
        Secret.generateDHParamSet ("DH", 1024);

        Secret clientSecret = new Secret ();
        Secret serverSecret = new Secret ();
        secretMap.put("Server", serverSecret);
        secretMap.put("Client", clientSecret);

        // secretKey Exchange, Server takes public key that the Client expects it to return.
        byte [] serverPublicKey =  exchangeKey (clientSecret.getLocalPublicKey().getEncoded());
        // After this call both instances hold the same derived key, which the file round trips
        // below rely on.
        clientSecret.configure(Secret.constructPublicKey(serverPublicKey));

        String	clearTextMessage = "<response message=\"success\"/>" + Names.NEW_LINE;
        // The ciphertext is not kept.
        clientSecret.encrypt (clearTextMessage);

        String clearFile    = "C:/clearFile.txt";
        String encFile      = "C:/encFile.txt";
        String decFile      = "C:/decFile.txt";

        // Unlike in invokeServerDecryptFile, a missing clear file here makes main throw.
        clientSecret.encryptFile(new FileInputStream(clearFile), new FileOutputStream (encFile));
        invokeServerDecryptFile (encFile, decFile);

        clearFile    = "C:/sample-image.jpg";
        encFile      = "C:/encImage.jpg";
        decFile      = "C:/decImage.jpg";

        // The streams are copied as raw bytes, so binary content makes the same round trip as
        // text.
        clientSecret.encryptFile(new FileInputStream(clearFile),new FileOutputStream (encFile));
        invokeServerDecryptFile(encFile, decFile);
    }

    /**
     * Takes System.currentTimeMillis before and after a loop of encryption and one of decryption;
     * the times are not reported.
     */
    private static void test (String id, Secret secret, int stringLen, int loopcount)
    {
        long				startTime, endTime;
        String[]			encString = new String[loopcount];

        String 				clearText = createString (stringLen);

        // --------------------------------- Client Encryption ----------------------------------

        startTime = System.currentTimeMillis ();

        for (int r = 0; r < loopcount; r++)
        {
        }
        endTime = System.currentTimeMillis ();

        // --------------------------------- Client++ Decryption ----------------------------------

        startTime = System.currentTimeMillis ();

        Secret	secret2 = new Secret ();
        for (int r = 0; r < loopcount; r++)
        {
            secret2.decrypt (encString[r]);
        }

        endTime = System.currentTimeMillis ();
    }

    /**
     * Returns a String grown of specific-length
     * @param len
     * @return
     */
    private static String createString (int len)
    {
        // Repeats one fixed XML element len times: len 2 gives two copies back to back, len 0 an
        // empty string.
        StringBuffer	buff = new StringBuffer ();
        for (int i = 0; i < len; i++)
            buff.append ("<string_context password=\"HELLO\" queue-name=\"Test2 Queue\" soap-hostname=\"test-host.example\" soap-service-operation=\"executeQx\" java-services-package=\"zws.qx.queue\" soap-service-name=\"QxWebService\" soap-services-path=\"Example-App/services\" java-service-classname=\"QxQueueService\" />");

        return buff.toString();
    }

}
