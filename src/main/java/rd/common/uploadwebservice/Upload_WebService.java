package rd.common.uploadwebservice;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Upload_WebService {

    public static final String WEB_SERVER_URL_SHENZHEN = "http://shenzhen.example:8800/jcejgdataservice/jcejgDataService/webCallService";
    public static final String NAMESPACE_SANHE = "http://ws.vendor.example";
    public static final String WEB_SERVER_URL_SANHE = "http://203.0.113.10:8020/app/services/webCallService";

    public static final String NAMESPACE_ZHAOQING = "http://ws.vendor.example";
    public static final String WEB_SERVER_URL_ZHAOQING = "http://zhaoqing.example:10002/zjjc/services/webCallService";
    private static Gson mGson;


    /**
     * Makes one blocking SOAP 1.1 call, with each map entry sent as a request property. The
     * callback runs only when a response body with a return code is read. On a transport error, an
     * empty response or one without a code it returns without calling back.
     */
    public static void callWebBack(String URL, String NAMESPACE, String METHOD_NAME,
                                   HashMap<String,String> mMap,final WebServiceCallBack webServiceCallBack){
        String soapObject = "";
        HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
        if (mMap != null) {
            for (Map.Entry<String, String> e : mMap.entrySet()) {
                request.addProperty(e.getKey(), e.getValue());
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet =false;
        httpTransportSE.debug=true;
        envelope.encodingStyle = SoapEnvelope.ENC;
        envelope.setOutputSoapObject(request);
        int mServerResponse = 0;
        SoapObject soapObject1 = null;
        try {
            // The SOAP action is null, so the endpoint is selected by URL and namespace alone.
            httpTransportSE.call(null, envelope);
            if (envelope.getResponse()!=null) {
                soapObject1 = (SoapObject) envelope.bodyIn;
            }
            if (soapObject1 == null) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // 响应形如 "...return=<code>;..."，取出其中的返回码
        soapObject = soapObject1.toString();
        String [] parserArray = soapObject.split("return=");
        // Example: text "x{return=1; }" splits to "1; }", so the code is 1. Text without
        // "return=" followed by an integer returns without calling back, as an empty response does.
        try {
            String [] parserRespCode = parserArray[1].split(";");
            mServerResponse = Integer.parseInt(parserRespCode[0]);
        }catch (ArrayIndexOutOfBoundsException | NumberFormatException e){
            e.printStackTrace();
            return;
        }
        webServiceCallBack.CallBack(mServerResponse);
    }

    public interface WebServiceCallBack{
        void CallBack(int resp);
    }
}
