/*
 * Mutable record of one card file's names, path, time, size and selection. Bean_Sort orders lists
 * by strGjFileTime.
 */
package rd.common.bean;

/**
 * Des：工卡文件信息
 */

public class Bean_BTGJFileInfo {
    public String strGjNo = "";         //工卡名
    public String strGjNoNew = "";       //用于工卡排序

    public String strGjFilePath = "";
    public String strGjFileTime = "";
    public String strGjFileSize = "";
    public boolean bGjSel = false;
}
