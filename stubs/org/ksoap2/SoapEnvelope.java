// Stand-in for the ksoap2 library (not served by any registry here): the SOAP envelope that
// HttpTransportSE writes and reads. Only the members this app calls.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";

    /** The body read from the reply: a SoapObject, or a SoapFault. */
    public Object bodyIn;
    /** The body to send. */
    public Object bodyOut;
    public String encodingStyle;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public String envelopeNamespace() {
        return version == VER12 ? ENV12 : ENV;
    }
}
