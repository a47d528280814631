/*
 * Mutable record of one folder: its path, time and size strings, the selection mode, and the card
 * files inside it. Bean_Sort orders lists of these by mProjFileTime.
 */
package rd.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：工卡文件夹信息
 */

public class Bean_BTFolderInfo {
    public String mFolderName = "";         //文件夹名字
    public String mProjFilePath = "";
    public String mProjFileTime = "";
    public String mProjFileSize = "";
    public int nIsSelect = 0;     //0 : 未选择   1:单选(设置为当前工程)    2:多选(多进度日志)
    public List<Bean_BTGJFileInfo> mstrArrFileGJ = new ArrayList<>();   //文件夹内的工卡文件名集合

}
