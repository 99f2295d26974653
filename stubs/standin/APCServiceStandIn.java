package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the APC web service that the Agile action StartAPC calls: an HTTP server on a
 * loopback port whose action startAPC (GET .../startAPC?number=..&author=..) answers for which
 * part number and author it started APC. main starts it on the port given as its argument and
 * keeps it running.
 */
public class APCServiceStandIn implements HttpHandler
{
  public static void main(String[] args) throws IOException
  {
    start(Integer.parseInt(args[0]));
    System.out.println("APC stand-in listening on 127.0.0.1:" + args[0]);
  }

  public static HttpServer start(int port) throws IOException
  {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", new APCServiceStandIn());
    server.start();
    return server;
  }

  public void handle(HttpExchange exchange) throws IOException
  {
    Map params = parameters(exchange.getRequestURI().getRawQuery());
    String number = (String)params.get("number");
    String author = (String)params.get("author");
    int code = 200;
    String answer;
    if (!exchange.getRequestURI().getPath().endsWith("/startAPC")) { code = 404; answer = "no action " + exchange.getRequestURI().getPath(); }
    else if (null == number || null == author) { code = 400; answer = "startAPC needs a number and an author"; }
    else answer = "APC started for " + number + " by " + author;
    byte[] body = answer.getBytes("UTF-8");
    exchange.sendResponseHeaders(code, body.length);
    OutputStream out = exchange.getResponseBody();
    out.write(body);
    out.close();
  }

  static Map parameters(String query) throws IOException
  {
    Map params = new HashMap();
    if (null == query) return params;
    String[] pairs = query.split("&");
    for (int i = 0; i < pairs.length; i++)
    {
      int eq = pairs[i].indexOf('=');
      if (eq > 0) params.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
    }
    return params;
  }
}
