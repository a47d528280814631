/*
 * Callback for network operations: progress counts, success, or an error message.
 */
package rd.common.uploadsocket;

/**
 * 接口回调
 *
 */
public interface interfaceNetOpListener {

    void onLoading(long total, long current);

    void onSuccess();

    void onFailure(String error);

}
