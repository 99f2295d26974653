/*
 * Requests a URL once and keeps the HTTP status code, content length and status message for the
 * getters; until executeRun completes they hold 600, -1 and null.
 */
package zws.util;

import java.net.HttpURLConnection;
import java.net.URL;

import zws.op.ThreadedOpBase;

public class HTTPPing extends ThreadedOpBase {


    //
    // Constructor
    //

    public HTTPPing(String url) {
        this.url = url;
        return;
    }


    //
    // Op methods
    //

    public void executeRun() {
        try {
            URL httpurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpurl.openConnection();
            code = conn.getResponseCode();
            length = conn.getContentLength();
            message = conn.getResponseMessage();
        } catch(Exception ex) {
            // Any failure, such as a malformed URL or a refused connection, leaves the status at
            // 600, while length and message keep whatever they held before.
            code = 600;
        }
        return;
    }


    public int getResponseCode() {
        return code;
    }


    public long getResponseLength() {
        return length;
    }


    public String getResponseMessage() {
        return message;
    }


    //
    // Instance vars
    //

    private String url = null;
    private int code = 600;  /* code used when the request fails */
    private long length = -1;
    private String message = null;

}
