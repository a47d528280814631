// Stand-in for the ksoap2 library (not served by any registry here): writes the SOAP envelope,
// POSTs it to the URL and parses the reply body into SoapObject, SoapPrimitive or SoapFault.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {
    private final String url;
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = write(envelope).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // This stub sends text/xml for every envelope version, whereas ksoap2 sends
        // application/soap+xml for SOAP 1.2 envelopes.
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        // Here the action is always wrapped in quotes; ksoap2 sends a given action as it stands
        // and leaves the header out for SOAP 1.2 envelopes.
        connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            reply.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        String text = new String(reply.toByteArray(), StandardCharsets.UTF_8);
        envelope.bodyIn = parse(text, envelope.envelopeNamespace());
    }

    private static String write(SoapEnvelope envelope) throws IOException, XmlPullParserException {
        String env = envelope.envelopeNamespace();
        XmlSerializer xml = XmlPullParserFactory.newInstance().newSerializer();
        StringWriter writer = new StringWriter();
        xml.setOutput(writer);
        xml.startDocument("utf-8", null);
        xml.setPrefix("v", env);
        xml.startTag(env, "Envelope");
        xml.startTag(env, "Body");
        SoapObject body = (SoapObject) envelope.bodyOut;
        boolean qualified = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
        xml.setPrefix("", qualified ? body.getNamespace() : "");
        if (!qualified) {
            xml.setPrefix("n0", body.getNamespace());
        }
        xml.startTag(body.getNamespace(), body.getName());
        String childNamespace = qualified ? body.getNamespace() : "";
        for (int i = 0; i < body.getPropertyCount(); i++) {
            // Property values go out as plain text with no type attribute, whereas ksoap2's
            // serialization envelope by default adds an xsi type attribute to each property.
            xml.startTag(childNamespace, body.getPropertyName(i));
            Object value = body.getProperty(i);
            if (value != null) {
                xml.text(value.toString());
            }
            xml.endTag(childNamespace, body.getPropertyName(i));
        }
        xml.endTag(body.getNamespace(), body.getName());
        xml.endTag(env, "Body");
        xml.endTag(env, "Envelope");
        xml.endDocument();
        return writer.toString();
    }

    private static Object parse(String text, String env) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(text));
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                int event = parser.nextTag();
                if (event != XmlPullParser.START_TAG) {
                    return null;
                }
                if ("Fault".equals(parser.getName())) {
                    return readFault(parser);
                }
                return readElement(parser, true);
            }
        }
        throw new XmlPullParserException("no SOAP Body in the reply");
    }

    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String code = null;
        String string = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            String value = parser.nextText();
            if ("faultcode".equals(name)) {
                code = value;
            } else if ("faultstring".equals(name)) {
                string = value;
            }
        }
        return new SoapFault(code, string);
    }

    /**
     * Reads the element at the parser's START_TAG. The body's element and elements with children
     * or attributes become SoapObjects, text-only elements SoapPrimitives.
     */
    private static Object readElement(XmlPullParser parser, boolean body) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                String name = parser.getName();
                object.addProperty(name, readElement(parser, false));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        if (!body && !hasChildren && object.getAttributeCount() == 0) {
            return new SoapPrimitive(object.getNamespace(), object.getName(), text.toString());
        }
        return object;
    }
}
