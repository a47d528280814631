package rd.huitan.bean;

/**
 * Reply of the supervision server to an upload; status is false when it refused the record.
 */
public class Bean_ZJJGGJ_UploadResult {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
