/*
 * Sorts card-file and folder lists in place by their time strings. OrderType true gives descending
 * order and false gives ascending. The times are compared as text with String.compareTo, so the
 * order matches time order only when every string uses the same fixed-width, zero-padded format.
 * Collections.sort is stable, so entries with equal times keep their original relative order.
 */
package rd.common.bean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Des：文件排序 , 按降序(从大到小)排 OrderType = true, 按升序(从小到大)排 OrderType = false;
 */
public class Bean_Sort {
    /**
     * 工卡文件按时间进行排序
     */
    static public void gjOrderByTime(List<Bean_BTGJFileInfo> ListGJ, boolean OrderType) {
        // A null list is a no-op, but a null time string inside the list throws from compareTo.
        if (ListGJ == null) {
            return;
        }
        if (OrderType) {
            Collections.sort(ListGJ, new Comparator<Bean_BTGJFileInfo>() {
                public int compare(Bean_BTGJFileInfo f1, Bean_BTGJFileInfo f2) {
                    // Compares f1 to f2 and then reverses the sign. For times "10" and "12", diff
                    // is negative, the method returns 1, and "10" sorts after "12", which gives
                    // descending order.
                    int diff = f1.strGjFileTime.compareTo(f2.strGjFileTime);
                    if (diff < 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }

                @Override
                public boolean equals(Object obj) {
                    return true;
                }

            });
        } else {
            Collections.sort(ListGJ, new Comparator<Bean_BTGJFileInfo>() {
                public int compare(Bean_BTGJFileInfo f1, Bean_BTGJFileInfo f2) {
                    // The operands are swapped, so the same mapping gives ascending order. For
                    // "10" and "12", f2.compareTo(f1) is positive, the method returns -1, and "10"
                    // sorts first.
                    int diff = f2.strGjFileTime.compareTo(f1.strGjFileTime);
                    if (diff < 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }

                @Override
                public boolean equals(Object obj) {
                    return true;
                }

            });
        }
    }


    /**
     * 项目文件按时间进行排序
     */
    static public void projOrderByTime(List<Bean_BTFolderInfo> ListProj, boolean OrderType) {
        // Same null handling as gjOrderByTime, with mProjFileTime as the key.
        if (ListProj == null) {
            return;
        }
        if (OrderType) {
            Collections.sort(ListProj, new Comparator<Bean_BTFolderInfo>() {
                public int compare(Bean_BTFolderInfo f1, Bean_BTFolderInfo f2) {
                    // Descending order: a larger time string sorts first.
                    int diff = f1.mProjFileTime.compareTo(f2.mProjFileTime);
                    if (diff < 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }

                @Override
                public boolean equals(Object obj) {
                    return true;
                }
            });
        } else {
            Collections.sort(ListProj, new Comparator<Bean_BTFolderInfo>() {
                public int compare(Bean_BTFolderInfo f1, Bean_BTFolderInfo f2) {
                    // Ascending order: a smaller time string sorts first.
                    int diff = f2.mProjFileTime.compareTo(f1.mProjFileTime);
                    if (diff < 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }

                @Override
                public boolean equals(Object obj) {
                    return true;
                }
            });
        }
    }
}
