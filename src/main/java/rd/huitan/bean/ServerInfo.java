/*
 * Serializable configuration holder made of a map from string keys to ServerDetail entries, plus
 * the ID and name of the current server. Each entry carries one server's connection, login and
 * device fields. Both classes are plain beans with public fields plus getters and setters, and
 * toString walks the whole structure for logging.
 */
package rd.huitan.bean;

import java.io.Serializable;
import java.util.HashMap;

public class ServerInfo implements Serializable{

    public String currServerID;
    public String currServerName;
    /**
     * Stays null until setServerDetailList or a direct field assignment fills it, so
     * getServerDetailList can return null. The getter hands back this same map, not a copy, so
     * edits to it change this object.
     */
    public HashMap<String, ServerDetail> serverDetailList;

    public String getCurrServerID() {
        return currServerID;
    }

    public void setCurrServerID(String currServerID) {
        this.currServerID = currServerID;
    }

    public String getCurrServerName() {
        return currServerName;
    }

    public void setCurrServerName(String currServerName) {
        this.currServerName = currServerName;
    }

    public HashMap<String, ServerDetail> getServerDetailList() {
        return serverDetailList;
    }

    /**
     * Keeps the caller's map reference, so changes the caller makes to that map later show up here
     * and in serialization.
     */
    public void setServerDetailList(HashMap<String, ServerDetail> serverDetailList) {
        this.serverDetailList = serverDetailList;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ServerInfo{");
        sb.append("currServerID='").append(currServerID).append('\'');
        sb.append(", currServerName='").append(currServerName).append('\'');
        // HashMap's toString calls each ServerDetail's toString, so the output nests every
        // server's fields.
        sb.append(", serverDetailList=").append(serverDetailList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Being static, entries need no outer ServerInfo instance. Being Serializable, the map values
     * can go through Java serialization together with ServerInfo.
     */
    public static class ServerDetail implements Serializable{

        public String serverName;
        public String IP;
        /**
         * IP and Port are kept as raw strings, with no format or range check.
         */
        public String Port;
        public String dbName;
        public String agencyCode;
        public String account;
        public String pwd;
        public String deviceNum;
        public String deviceLogo;

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getPort() {
            return Port;
        }

        /**
         * The lowercase parameter name does not shadow the capitalized field, so the assignment
         * needs no this qualifier.
         */
        public void setPort(String port) {
            Port = port;
        }

        public String getAgencyCode() {
            return agencyCode;
        }

        public void setAgencyCode(String agencyCode) {
            this.agencyCode = agencyCode;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPwd() {
            return pwd;
        }

        @Override
        public String toString() {
            // Appends all nine fields in declaration order, including pwd.
            final StringBuffer sb = new StringBuffer("ServerDetail{");
            sb.append("serverName='").append(serverName).append('\'');
            sb.append(", IP='").append(IP).append('\'');
            sb.append(", Port='").append(Port).append('\'');
            sb.append(", dbName='").append(dbName).append('\'');
            sb.append(", agencyCode='").append(agencyCode).append('\'');
            sb.append(", account='").append(account).append('\'');
            sb.append(", pwd='").append(pwd).append('\'');
            sb.append(", deviceNum='").append(deviceNum).append('\'');
            sb.append(", deviceLogo='").append(deviceLogo).append('\'');
            sb.append('}');
            return sb.toString();
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }

        public String getDeviceLogo() {
            return deviceLogo;
        }

        public void setDeviceLogo(String deviceLogo) {
            this.deviceLogo = deviceLogo;
        }
    }
}
