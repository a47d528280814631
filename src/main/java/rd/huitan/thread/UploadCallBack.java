/*
 * Reports each record's upload outcome to the caller: true after a success, false on failure.
 */
package rd.huitan.thread;

public interface UploadCallBack {
    void uploadResult(boolean uploadResult);
}
