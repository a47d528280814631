/*
 * Wraps calls to a SOAP web service, with the request XML built and the reply XML read on the
 * device. The three public Observable methods each run a blocking private call (login check,
 * number lookup, upload) on the io scheduler and turn its result into one item or an error. Each
 * call reads customer and login fields from the server detail held by ServiceInfoTask and posts to
 * the address from getServiceUrl. For an upload, getGoujianInfoXml first serialises one member and
 * its per-area readings into an XML string, and that string becomes the "ht_data" parameter;
 * parseXML turns the lookup reply into a list.
 */
package rd.huitan.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import rd.common.uploadhttp.Util_NetWorks;
import rd.huitan.bean.Bean_HuiTanInfo;
import rd.huitan.bean.Bean_HuiTanTanHuaInfo;
import rd.huitan.bean.GangJinGJInfo;
import rd.huitan.bean.PhNumInfo;
import rd.huitan.bean.ServerInfo;
import rd.huitan.constant.Const_TestPara;
import rd.huitan.task.ServiceInfoTask;

/**
 * <pre>
 *     desc   : WebService网络框架
 * </pre>
 */
public class SoapUtils {
    /**
     * Default WSDL address, used as is when no server detail or IP is set, and otherwise passed
     * with the configured IP and port to Util_NetWorks.onHost.
     */
    private static final String SERVICE_URL = "http://203.0.113.10:8002/jcdataservice/jcDataService?wsdl";

    /**
     * The service address, on the current server's IP and port where its settings hold them.
     */
    private static String getServiceUrl() {
        ServerInfo.ServerDetail detail = ServiceInfoTask.getInstance().getServerDetail();
        // A null detail and an empty IP both fall back to the constant, so a call never starts
        // without an address.
        if (detail == null || TextUtils.isEmpty(detail.getIP())) {
            return SERVICE_URL;
        }
        return Util_NetWorks.onHost(SERVICE_URL, detail.getIP(), detail.getPort());
    }

    /**
     * 验证登录信息是否成功
     */
    public static Observable<String> check_Login() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // check_Lg returns an empty string on any network or XML failure, so emptiness is
                // the only failure signal here; a runtime exception thrown inside subscribe is
                // passed by RxJava to the subscriber as an error.
                String data = "";
                data = check_Lg();
                if (TextUtils.isEmpty(data)) {
                    e.onError(new Throwable("check_Logi 失败"));
                } else {
                    e.onNext(data);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 获取回弹数据编号列表
     */
    public static Observable<List<PhNumInfo>> getHtData(final String key, final String proName, final String wtName) {
        return Observable.create(new ObservableOnSubscribe<List<PhNumInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhNumInfo>> e) throws Exception {
                List<PhNumInfo> list = null;
                // getht returns null on any exception, and a reply with no usable entries gives an
                // empty list.
                list = getht(key, proName, wtName);
                // A null list and an empty list are treated alike and both end in onError, so a
                // subscriber never receives an empty list.
                if (null != list && list.size() > 0)
                    e.onNext(list);
                else {
                    e.onError(new Throwable("获取phNumInfo 失败"));
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 上传数据到服务器
     */
    public static Observable<String> uploadData(final String key, final String sbCode, final String sbMac,
                                                final GangJinGJInfo info, final List<Bean_HuiTanInfo> huiTanInfos) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String res = "";
                // upload yields the server's reply text, a fixed failure text, or an empty string
                // when the reply body has neither expected type.
                res = upload(key, sbCode, sbMac, info, huiTanInfos);
                // Only this exact success text counts as success; any other reply, including an
                // empty one, becomes the error message.
                if (!TextUtils.isEmpty(res) && TextUtils.equals(res, "回弹数据上传成功"))
                    e.onNext(res);
                else {
                    e.onError(new Throwable(res));
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ---------------------------webservice call ----------------------------------
     */

    /**
     * 发送webservice，数据上传到服务器
     */
    private static String upload(String key, String sbCode, String sbMac, final GangJinGJInfo info,
                                 List<Bean_HuiTanInfo> huiTanInfos) {
        String data = "";
        Log.e("soap", "MainActivity.java->run(): key=" + key);
        Log.e("soap", "MainActivity.java->run(): sbCode=" + sbCode);
        Log.e("soap", "MainActivity.java->run(): sbMac=" + sbMac);
        // info must not be null: it is read here for logging before the request is built.
        Log.e("soap", "MainActivity.java->run(): num=" + info.getPhNum());
        SoapObject request = new SoapObject("http://jcdataservice.platform.example/", "UploadHTData");
        // Requires ServiceInfoTask to hold a server detail, because getAgencyCode is called on it
        // without a check.
        request.addProperty("customer_id", ServiceInfoTask.getInstance().getServerDetail().getAgencyCode() );
        request.addProperty("sb_code", sbCode);
        request.addProperty("sb_mac", sbMac);
        request.addProperty("key", key);
        request.addProperty("ph_num", info.getPhNum());
        // The whole member record is sent as one XML string in a single property.
        String htData = getGoujianInfoXml(info, huiTanInfos);
        request.addProperty("ht_data", htData);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // dotNet = true makes ksoap2 encode the body in the style a .NET service expects.
        envelope.dotNet = true;
        HttpTransportSE httpTransportSE = new HttpTransportSE(getServiceUrl());

        try {
            // An empty SOAP action is passed; the operation is chosen by the SoapObject's
            // namespace and method name.
            httpTransportSE.call("", envelope);
            // A SOAP fault is turned into the fixed failure text and returned at once.
            if (envelope.bodyIn instanceof SoapFault) {
                // 说明出错了
                SoapFault soapFault = (SoapFault) envelope.bodyIn;
                Log.e("soap", "MainActivity.java->run(): fault=" + soapFault);
                data = "上传数据失败";
                return data;
            } else if (envelope.bodyIn instanceof SoapObject) {
                SoapObject response = (SoapObject) envelope.bodyIn;
                // The first reply property may be a complex object, which is sent back as its
                // toString text, or a primitive, whose value is cast to String.
                if (response.getProperty(0) instanceof SoapObject) {
                    SoapObject pii = (SoapObject) response.getProperty(0);
                    Log.e("soap", "MainActivity.java->SoapObject(): response=" + response);
                    Log.e("soap", "MainActivity.java->SoapObject(): size=" + pii);
                    data = pii.toString();
                } else {
                    SoapPrimitive pii = (SoapPrimitive) response.getProperty(0);
                    Log.e("soap", "MainActivity.java->SoapPrimitive(): response=" + response);
                    Log.e("soap", "MainActivity.java->SoapPrimitive(): size=" + pii);
                    Log.e("soap", "MainActivity.java->SoapPrimitive(): size=" + pii.getValue());
                    data = (String) pii.getValue();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            data = "上传数据失败";
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            data = "上传数据失败";
        }
        return data;
    }

    /**
     * 验证登录信息
     */
    private static String check_Lg() {
        String data = "";
        SoapObject request = new SoapObject("http://jcdataservice.platform.example/", "check_login");
        // Agency code, account and password all come from the same server detail, which must be
        // set before this call.
        request.addProperty("customer_id",  ServiceInfoTask.getInstance().getServerDetail().getAgencyCode() );
        request.addProperty("user_account", ServiceInfoTask.getInstance().getServerDetail().getAccount());
        request.addProperty("user_password", ServiceInfoTask.getInstance().getServerDetail().getPwd());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        HttpTransportSE httpTransportSE = new HttpTransportSE(getServiceUrl());

        try {
            httpTransportSE.call("", envelope);
            // The reply is cast to SoapObject with a primitive first property; a fault or other
            // shape throws a runtime exception that is not caught here.
            SoapObject response = (SoapObject) envelope.bodyIn;
            SoapPrimitive pii = (SoapPrimitive) response.getProperty(0);
            Log.e("soap", "MainActivity.java->run(): response=" + response);
            Log.e("soap", "MainActivity.java->run(): size=" + pii);
            Log.e("soap", "MainActivity.java->run(): size=" + pii.getValue());
            // The service's reply string is returned unchanged; check_Login accepts any non-empty
            // value as success.
            data = (String) pii.getValue();
        } catch (IOException e) {
            e.printStackTrace();

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Asks the service for the data numbers of one project and job, and returns them parsed, or
     * null if anything fails.
     */
    private static List<PhNumInfo> getht(String key, String proName, String wtName) {
        List<PhNumInfo> phNumInfos = null;
        Log.e("soap", "MainActivity.java->run(): proName=" + proName + "   wtName = " + wtName);
        // 1 创建SoapObject对象
        SoapObject request = new SoapObject("http://jcdataservice.platform.example/", "getHTData");
        request.addProperty("customer_id", ServiceInfoTask.getInstance().getServerDetail().getAgencyCode() );
        // The job and project filters are added only when non-empty, so an empty name leaves that
        // parameter out of the request.
        if (!TextUtils.isEmpty(wtName))
            request.addProperty("wt_num", wtName);
        if (!TextUtils.isEmpty(proName))
            request.addProperty("gc_num", proName);
        request.addProperty("key", key);

        // 2 创建SoapSerializationEnvelope对象,同时指定soap版本号
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // 3  设置SoapSerializationEnvelope对象的dotNet属性,如果服务端是.net的，必须设置此属性为true
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        // 4 创建HttpTransportSE对象,传递WebService服务器地址
        final HttpTransportSE httpTransportSE = new HttpTransportSE(getServiceUrl());
        try {
            // 5 使用call方法调用WebService方法
            httpTransportSE.call("", envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            // The reply's first property is expected to be a primitive that holds an XML document
            // as text.
            SoapPrimitive pii = (SoapPrimitive) response.getProperty(0);
            Log.e("soap", "MainActivity.java->run(): response=" + response);
            Log.e("soap", "MainActivity.java->run(): size=" + pii.getValue());
            Log.e("soap", "MainActivity.java->run(): size=" + response.getAttributeCount());
            // resources is passed as null; parseXML does not read it.
            phNumInfos = parseXML(pii.getValue().toString(), null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phNumInfos;
    }


    /***
     * 测试
     */
    public static void test() {
        // Runs a single call on a new raw thread, without RxJava, against a public weather
        // service; the result is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String nameSapce = "http://WebXml.com.cn/";
                String transUrl = "http://www.webxml.com.cn/WebServices/WeatherWebService.asmx";
                String methodName = "getSupportCity";
                // 1 创建SoapObject对象
                SoapObject request = new SoapObject(nameSapce, methodName);
                request.addProperty("byProvinceName", "湖北");

                // 2 创建SoapSerializationEnvelope对象,同时指定soap版本号
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
                // 3  设置SoapSerializationEnvelope对象的outputSoapObject属性
                envelope.setOutputSoapObject(request);
                envelope.dotNet = true;

                // 4 创建HttpTransportSE对象,传递WebService服务器地址
                HttpTransportSE httpTransportSE = new HttpTransportSE(transUrl);
                try {
                    // 5 使用call方法调用WebService方法
                    httpTransportSE.call(null, envelope);
                    // 6 从bodyIn获得WebService方法的返回结果
                    SoapObject object = (SoapObject) envelope.bodyIn;
                    SoapObject pii = (SoapObject) object.getProperty(0);
                    Log.e("soap", "MainActivity.java->run(): size=" + pii.getPropertyCount());
                    // Logs each child of the first reply property as a string.
                    for (int i = 0; i < pii.getPropertyCount(); i++) {
                        Log.e("soap", "MainActivity.java->run(): ==" + pii.getPropertyAsString(i));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads an XML string with a namespace-aware pull parser; errors raised while creating the
     * parser or setting its input are thrown to the caller.
     */
    public static List<PhNumInfo> parseXML(String content, Resources resources) throws Exception {
        List<PhNumInfo> newList = new ArrayList<>();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xp = factory.newPullParser();
        xp.setInput(new StringReader(content));

        XmlSerializer xmlSerializer = Xml.newSerializer();

        String TAG = "xmlparse";
        try {
            int eventType = xp.getEventType();

            // Walks every parse event up to the end of the document; only TEXT events add items,
            // and start tags are just logged.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // A new PhNumInfo is made for each event, so each kept item holds the text of
                // exactly one TEXT event.
                PhNumInfo phNumInfo = new PhNumInfo();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.e(TAG, "xml解析开始");
                        break;
                    case XmlPullParser.START_TAG:
                        Log.e(TAG, "当前标签是：" + xp.getName());
                        xp.getName().equals("ph_num");
                        break;

                    case XmlPullParser.TEXT:
                        Log.e(TAG, "Text:" + xp.getText());
                        Log.e(TAG, "Text:" + xp.getName());
                        phNumInfo.setValue(xp.getText());
                        // The item is kept only if getPhName returns a non-empty value after
                        // setValue has been given the text.
                        if (!TextUtils.isEmpty(phNumInfo.getPhName()))
                            newList.add(phNumInfo);
                        break;
                }
                eventType = xp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "数据：" + newList);
        return newList;

    }

    /**
     * 功能：得到建筑结构检测的xml文件
     */
    public static String getGoujianInfoXml(GangJinGJInfo glInfo, List<Bean_HuiTanInfo> huiTanInfos) {
        // Output is collected in memory; if an exception stops serialisation, whatever was already
        // written is returned.
        StringWriter stringWriter = new StringWriter();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlSerializer xmlSerializer = factory.newSerializer();
            xmlSerializer.setOutput(stringWriter);

            String strQiangdu = "";
            // The strength level is an index into RD_QD_LEVEL; an index at or past its length
            // leaves the "dengji" field empty.
            int qiangduLevel = glInfo.getBSheJiQiangDu();
            if (qiangduLevel < Const_TestPara.RD_QD_LEVEL.length) {
                strQiangdu = Const_TestPara.RD_QD_LEVEL[qiangduLevel];
            }

            // The declared encoding GB2312 only goes into the XML header; the result is still a
            // Java String.
            xmlSerializer.startDocument("GB2312", null);
            xmlSerializer.startTag(null, "datainfo");
            xmlSerializer.startTag(null, "record");

            setXmlText(xmlSerializer, "ht_xc_photo_id", "");
            setXmlText(xmlSerializer, "gps_longitude", "" + glInfo.getDJingDu());
            setXmlText(xmlSerializer, "gps_latitude", "" + glInfo.getDWeiDu());
            setXmlText(xmlSerializer, "pxh", "" + glInfo.getLGjId());
            setXmlText(xmlSerializer, "gj_num", glInfo.getStrGjNo());
            setXmlText(xmlSerializer, "gj_name", glInfo.getStrGjName());
            setXmlText(xmlSerializer, "dengji", strQiangdu);
            setXmlText(xmlSerializer, "ch_date", glInfo.getStrJZTime());
            setXmlText(xmlSerializer, "jc_date", glInfo.getStrTestTime());
            // Age in days between the two dates of the member; daysBetween returns 0 if either one
            // fails to parse.
            setXmlText(xmlSerializer, "lingqi", "" + daysBetween(glInfo.getStrJZTime(), glInfo.getStrTestTime()));
            // The area count is written as an int, so it prints without a decimal part.
            setXmlText(xmlSerializer, "count", "" + (int) glInfo.getBCeQuNum());
            setXmlText(xmlSerializer, "hnt_seqid", "");
            setXmlText(xmlSerializer, "dm", "" + glInfo.getFTanHuaAvg());
            setXmlText(xmlSerializer, "mfcu", "" + glInfo.getFQDPingJun());
            setXmlText(xmlSerializer, "sfcu", "" + glInfo.getFQDBiaoCha());
            setXmlText(xmlSerializer, "fmin", "" + glInfo.getFQDMin());
            setXmlText(xmlSerializer, "fcu", "" + glInfo.getFQDTsDing());
            // Area numbers start at 1 and become the tag suffixes: the first reading gives cequ1,
            // the second cequ2, and so on.
            int index = 1;
            StringBuffer sb = new StringBuffer();
            List<Bean_HuiTanTanHuaInfo> tanHuaInfos = glInfo.getHuiTanTanHuaInfos();
            if (huiTanInfos != null) {
                for (int i = 0; i < huiTanInfos.size(); i++) {
                    Bean_HuiTanInfo info = huiTanInfos.get(i);
                    // The buffer is reused, so it is cleared at the start of each area to keep one
                    // area's line from running into the next.
                    sb.delete(0, sb.length());
                    sb.append(index);
                    byte[] bArrHuiTan = info.bArrHuiTan;
                    // Each raw reading byte is added after a space as a signed decimal number, so
                    // byte values above 127 would print as negatives.
                    for (byte value : bArrHuiTan) {
                        Byte be = value;
                        sb.append(" ");
                        sb.append(be);
                    }
                    // A negative average prints "--", while zero is a valid value and prints as
                    // 0.0.
                    if (info.fHTAvg >= 0) {
                        sb.append(" ");
                        sb.append(info.fHTAvg);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }
                    // Takes the entry at the same position in the member's list; when that list is
                    // missing, shorter, or holds a negative value, "--" is written.
                    if (tanHuaInfos != null && tanHuaInfos.size() > i && tanHuaInfos.get(i).fTanHuaAvg >= 0) {
                        sb.append(" ");
                        sb.append(tanHuaInfos.get(i).fTanHuaAvg);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }

                    // Angle and surface come from the member, not the area, so every area line
                    // carries the same two values.
                    byte bj = glInfo.getBJiaoDu();
                    sb.append(" ");
                    sb.append(Const_TestPara.RD_JIAODU_VALUE[bj]);

                    byte bm = glInfo.getBCeMian();
                    sb.append(" ");
                    sb.append(Const_TestPara.RD_CEMIAN[bm]);

                    // These three fields print "--" when zero or negative, so unlike the averages
                    // above, zero is written as "--".
                    if (info.fJiaoduXZ > 0) {
                        sb.append(" ");
                        sb.append(info.fJiaoduXZ);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }
                    if (info.fCemianXZ > 0) {
                        sb.append(" ");
                        sb.append(info.fCemianXZ);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }
                    if (info.fCeQuQiangDu > 0) {
                        sb.append(" ");
                        sb.append(info.fCeQuQiangDu);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }
                    if (info.fCeQuQiangDu > 0) {
                        sb.append(" ");
                        sb.append(info.fCeQuQiangDu);
                    } else {
                        sb.append(" ");
                        sb.append("--");
                    }
                    // Example with readings 30 and 32, average 31.0 and no matching second-list
                    // entry: the line starts "1 30 32 31.0 --", then the angle and surface values,
                    // then the remaining fields or "--".
                    String cequData = sb.toString();
                    setXmlText(xmlSerializer, "cequ" + (index++), cequData);
                }
            }

            // Closing tags in reverse order makes the XML well-formed; an exception before this
            // point leaves the document unclosed.
            xmlSerializer.endTag(null, "record");
            xmlSerializer.endTag(null, "datainfo");
            xmlSerializer.endDocument();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("xmlbuild", "getGoujianInfoXml: stringWriter = " + stringWriter.toString());
        return stringWriter.toString();

    }

    /**
     * 功能：写入一个带文本内容的子标签
     *
     * @throws IOException
     */
    public static void setXmlText(XmlSerializer xmlSerializer, String tag, String text) throws IOException {
        // Writes one child element with no namespace holding the given text; the serializer
        // escapes XML special characters in the text.
        xmlSerializer.startTag(null, tag);
        xmlSerializer.text(text);
        xmlSerializer.endTag(null, tag);
    }

    /**
     * 功能：计算两个日期的时间差
     *
     * @param smdate 较早的日期
     * @param bdate  较晚的日期
     * @return 时间差
     */
    public static int daysBetween(String smdate, String bdate) {
        try {
            // Both dates must be in yyyy-MM-dd form; anything else throws, and the catch returns
            // 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(smdate));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(bdate));
            long time2 = cal.getTimeInMillis();
            // Milliseconds are turned into whole days by integer division, so any part-day
            // remainder is dropped.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);

            // Taking the absolute value makes argument order irrelevant: two dates 28 days apart
            // give 28 either way. A gap too large for an int makes parseInt throw, which the catch
            // turns into 0.
            return Integer.parseInt(String.valueOf(Math.abs(between_days)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
