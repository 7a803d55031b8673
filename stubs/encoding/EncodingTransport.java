// Stand-in for Google datatransport: encoding.EncodingTransport.
package encoding;

public class EncodingTransport {
}
