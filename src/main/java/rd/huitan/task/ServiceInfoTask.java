/*
 * Holds the app's server settings as a singleton ServerInfo, persisted through Util_Sp under one
 * key. The settings are a map from server name to details, plus the name of the current server.
 * init must run before the other methods; until then the lookups return null and the saves return
 * false. Creating the singleton on class load also starts the BaseTask worker thread.
 */
package rd.huitan.task;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import rd.common.utils.Util_Sp;
import rd.huitan.bean.ServerInfo;

public class ServiceInfoTask extends BaseTask {
    private static final String KEY_SERVICE = "server";
    public static boolean RD_SERVICE_CAN_SET = false;
    /**
     * Index 0 is the default current server and the only default entry given an IP and port; index
     * 1 gets just a name.
     */
    public static final String[] SERVER_ARRAY = {"示例科技", "示例伙伴"};
    private static final ServiceInfoTask INSTANCE = new ServiceInfoTask();
    private ServerInfo serverInfo;

    private ServiceInfoTask() {

    }

    public static ServiceInfoTask getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getTAG() {
        return "ServiceInfoTask";
    }

    public void init() {
        // Loads the saved settings; on first run nothing is stored, so defaults are built and
        // written at once.
        serverInfo = Util_Sp.getObjValue(KEY_SERVICE, new TypeToken<ServerInfo>() {
        });

        // 默认值
        if (serverInfo == null) {
            serverInfo = createDefaultServiceInfo();
            Util_Sp.putValue(KEY_SERVICE, serverInfo);
        }
    }


    /**
     * 获取当前的服务
     **/
    public ServerInfo.ServerDetail getServerDetail() {
        if (serverInfo == null)
            return null;
        HashMap<String, ServerInfo.ServerDetail> list = serverInfo.getServerDetailList();
        if (list != null) {
            // Returns null if the current name has no entry in the map.
            ServerInfo.ServerDetail val = list.get(serverInfo.getCurrServerName());
            return val;
        }
        return null;
    }

    public ServerInfo.ServerDetail getRDServerDetail() {
        // Always looks up the first default name, whatever server is currently selected.
        return getServerDetail(SERVER_ARRAY[0]);
    }

    /**
     * 根据名称 获得服务
     **/
    public ServerInfo.ServerDetail getServerDetail(String name) {
        if (serverInfo == null)
            return null;
        HashMap<String, ServerInfo.ServerDetail> list = serverInfo.getServerDetailList();
        if (list != null) {
            ServerInfo.ServerDetail val = list.get(name);
            return val;
        }
        return null;
    }


    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /**
     * 保存当前的
     **/
    public boolean saveServerInfo(ServerInfo.ServerDetail obj) {
        if (serverInfo == null)
            return false;
        if (serverInfo.getServerDetailList() == null)
            return false;
        if (obj == null)
            return false;
        if (TextUtils.isEmpty(obj.getServerName()))
            return false;
        // An entry with the same name is replaced, and it becomes the current server before the
        // whole object is persisted.
        serverInfo.getServerDetailList().put(obj.getServerName(), obj);
        serverInfo.setCurrServerName(obj.getServerName());
        boolean bRet = Util_Sp.putValue(KEY_SERVICE, serverInfo);
        return bRet;
    }

    /**
     * 切换当前服务
     **/

    public boolean switchServerInfo(String serviceName) {
        if (TextUtils.isEmpty(serviceName))
            return false;
        if (serverInfo == null)
            return false;
        // The name is set even if it has no entry in the map, in which case getServerDetail() then
        // returns null.
        serverInfo.setCurrServerName(serviceName);
        saveServerInfo(serverInfo);
        // Returns true once the name is set, whatever the persist call returned.
        return true;
    }


    public boolean saveServerInfo(ServerInfo obj) {
        if (obj == null)
            return false;
        return Util_Sp.putValue(KEY_SERVICE, obj);
    }

    /**
     * Builds the first-run settings: two entries keyed by SERVER_ARRAY names, with the first one
     * selected.
     */
    private ServerInfo createDefaultServiceInfo() {
        ServerInfo defaultServereInfo = new ServerInfo();
        defaultServereInfo.setCurrServerName(SERVER_ARRAY[0]);
        HashMap<String, ServerInfo.ServerDetail> list = new HashMap<>();
        ServerInfo.ServerDetail detail = new ServerInfo.ServerDetail();
        detail.setServerName(SERVER_ARRAY[0]);
        detail.setIP(DefaultServerConfig.DEFAULT_RD_IP);
        detail.setPort(DefaultServerConfig.DEFAULT_RD_PORT);
        list.put(SERVER_ARRAY[0], detail);

        detail = new ServerInfo.ServerDetail();
        detail.setServerName(SERVER_ARRAY[1]);
        list.put(SERVER_ARRAY[1], detail);
        defaultServereInfo.setServerDetailList(list);
        return defaultServereInfo;
    }

    private interface DefaultServerConfig {
        String DEFAULT_RD_IP = "203.0.113.10";
        String DEFAULT_RD_PORT = "12345";
        String DEFAULT_SANHE_HENAN_AGENCY_CODE = "YOUR_AGENCY_CODE";
        String DEFAULT_SANHE_HENAN_CODE = "YOUR_CODE";
        String DEFAULT_SANHE_HENAN_PWD = "YOUR_PASSWORD";
        String DEFAULT_SANHE_HENAN_MAC = "YOUR_MAC";
        String DEFAULT_SANHE_HENAN_ACCOUNT = "YOUR_ACCOUNT";
    }
}
